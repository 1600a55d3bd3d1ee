/*
 * Parcelable pairing of a URL with a Quality value, both required and final. writeToParcel writes
 * the URL and then the nested Quality. StreamSourceCreator reads them back in that order before
 * passing them through the null-checking constructor.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class StreamSource implements Parcelable {
    @NotNull
    public final String url;
    @NotNull
    public final Quality quality;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        if (parcel == null) {
            throw null;
        }
        parcel.writeString(url);
        // Quality is written as a nested Parcelable, which records its class name so that
        // readParcelable can find its CREATOR.
        parcel.writeParcelable(quality, flags);
    }

    public static final StreamSourceCreator CREATOR = new StreamSourceCreator();
    public StreamSource(@NotNull String url, @NotNull Quality quality) {
        if (url == null) {
            throw null;
        } else if (quality == null) {
            throw null;
        } else {
            this.url = url;
            this.quality = quality;
        }
    }

    public static final class StreamSourceCreator implements Creator {
        @NotNull
        public StreamSource createFromParcel(@NotNull Parcel parcel) {
            if (parcel == null) {
                throw null;
            }
            String url = parcel.readString();
            Parcelable parcelable = parcel.readParcelable(Quality.class.getClassLoader());
            Quality quality = (Quality) parcelable;
            // If either read yields null, the constructor throws NullPointerException instead of
            // building a partial object.
            return new StreamSource(url, quality);
        }

        @NotNull
        public Object[] newArray(int size) {
            return new StreamSource[size];
        }
    }
}
