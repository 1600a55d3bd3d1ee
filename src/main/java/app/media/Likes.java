/*
 * Parcelable pair of an active flag and a level. writeToParcel and the parcel constructor must
 * keep the same field order, and BadgeCreator rebuilds instances through that constructor.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class Likes implements Parcelable {
    public boolean active;
    public int level;
    public static final BadgeCreator CREATOR = new BadgeCreator();

    public final int getLevel() {
        return this.level;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        if (parcel == null) {
            throw null;
        }
        // The boolean travels as one byte, 1 or 0, written before the level int.
        parcel.writeByte((byte)(active ? 1 : 0));
        parcel.writeInt(level);
    }

    public Likes(Parcel parcel) {
        if (parcel == null) {
            throw null;
        }
        // Any nonzero byte reads back as true; reads follow the write order, byte then int.
        active = parcel.readByte() != 0;
        level = parcel.readInt();
    }

    public Likes() {
    }

    public static final class BadgeCreator implements Creator {
        @NotNull
        public Likes createFromParcel(@NotNull Parcel parcel) {
            if (parcel == null) {
                throw null;
            }
            return new Likes(parcel);
        }

        @NotNull
        public Object[] newArray(int size) {
            return new Likes[size];
        }
    }
}
