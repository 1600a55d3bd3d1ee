/*
 * Parcelable position made of an index and a selected flag, with PositionCreator rebuilding it
 * from a parcel.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class Reposts implements Parcelable {
    public int index;
    public boolean selected;
    public static final PositionCreator CREATOR = new PositionCreator();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        if (parcel == null) {
            throw null;
        }
        // Writes the int before the byte, the reverse of Likes, so each reader must match its own
        // writer.
        parcel.writeInt(index);
        parcel.writeByte((byte)(selected ? 1 : 0));
    }

    public Reposts(Parcel parcel) {
        // this() sets index to -1 first; the reads then overwrite it, so -1 survives only in
        // instances made with the no-arg constructor.
        this();
        if (parcel == null) {
            throw null;
        }
        index = parcel.readInt();
        selected = parcel.readByte() != 0;
    }

    public Reposts() {
        this.index = -1;
    }

    public static final class PositionCreator implements Creator {
        @NotNull
        public Reposts createFromParcel(@NotNull Parcel parcel) {
            if (parcel == null) {
                throw null;
            }
            return new Reposts(parcel);
        }

        @NotNull
        public Object[] newArray(int size) {
            return new Reposts[size];
        }
    }
}
