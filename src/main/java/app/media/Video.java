/*
 * Video entry extending MediaItem with size, stream files, URLs, tags, a player name and state
 * flags. Its parcel form is MediaItem's sequence followed by nine Video fields, written in
 * writeToParcel and read back in the same order by the parcel constructor that VideoCreator calls.
 */
package app.media;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class Video extends MediaItem {
    public long size;

    @NotNull
    public List<StreamSource> files;

    @Nullable
    public String url;

    @NotNull
    public List<String> tags = new ArrayList<>();

    @Nullable
    public String thumbUrl;

    @Nullable
    public String posterUrl;

    @Nullable
    public String shareUrl;

    public boolean watched;

    public final long getSize() {
        return this.size;
    }

    @NotNull
    public final List<StreamSource> getFiles() {
        return this.files;
    }

    public final boolean getWatched() {
        return this.watched;
    }

    public Video(Parcel parcel) {
        // super(parcel) must run first because MediaItem's values sit at the front of the parcel.
        super(parcel);
        size = parcel.readLong();
        url = parcel.readString();
        thumbUrl = parcel.readString();
        posterUrl = parcel.readString();
        shareUrl = parcel.readString();
        player = parcel.readString();
        live = parcel.readByte() != 0;
        downloaded = parcel.readByte() != 0;
        watched = parcel.readByte() != 0;
    }

    public Video() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        if (parcel == null) {
            throw null;
        }
        // Writing the base fields first keeps the layout the parcel constructor expects; swapping
        // the order would misread every field.
        super.writeToParcel(parcel, flags);
        parcel.writeLong(size);
        parcel.writeString(url);
        parcel.writeString(thumbUrl);
        parcel.writeString(posterUrl);
        parcel.writeString(shareUrl);
        parcel.writeString(player);
        parcel.writeByte((byte) (live ? 1 : 0));
        parcel.writeByte((byte) (downloaded ? 1 : 0));
        parcel.writeByte((byte) (watched ? 1 : 0));
    }

    /**
     * Returns a Video, so parcels of this type keep their subclass fields.
     */
    public static final VideoCreator CREATOR = new VideoCreator();

    public String player;

    public boolean live;

    public boolean downloaded;

    /**
     * badge and position, like files and tags, are not written to the parcel, so a recreated Video
     * has badge, position and files null and tags as a new empty list.
     */
    @Nullable
    public Likes badge;

    @Nullable
    public Reposts position;

    public static final class VideoCreator implements Creator {
        @NotNull
        public Object createFromParcel(@NotNull Parcel parcel) {
            if (parcel == null) {
                throw null;
            }
            return new Video(parcel);
        }

        @NotNull
        public Object[] newArray(int size) {
            return new Video[size];
        }
    }
}
