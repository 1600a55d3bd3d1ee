/*
 * Makes the quality enum Parcelable by writing only its ordinal and reading it back through
 * values(). For example, P720 is written as 3 and read back as P720, so the constants must keep
 * their order for parcelled values to map back correctly.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

/**
 * The quality of a stream, lowest first. Written to a parcel by its ordinal.
 */
public enum Quality implements Parcelable {
    P240,
    P360,
    P480,
    P720,
    P1080;

    public static final QualityCreator CREATOR = new QualityCreator();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeInt(ordinal());
    }

    public static final class QualityCreator implements Creator<Quality> {
        public Quality createFromParcel(Parcel parcel) {
            return values()[parcel.readInt()];
        }

        public Quality[] newArray(int size) {
            return new Quality[size];
        }
    }
}
