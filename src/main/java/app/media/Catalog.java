/*
 * Holds one catalog's metadata (owner, artist, cover URL, description, track entries, explicit
 * flag and summary) behind plain setters and getters. It implements Parcelable, but the parcel
 * carries only a marker int, so a Catalog recreated through PlaylistCreator has every field at its
 * default.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class Catalog implements Parcelable {

    public String owner;


    public String artist;


    public String coverUrl;

    @NotNull
    public String description = "";

    @NotNull
    public List<CatalogEntry> tracks = Collections.emptyList();

    @Nullable
    public Boolean explicit = false;

    @NotNull
    public String summary = "";
    public static final Creator CREATOR = (Creator)(new PlaylistCreator());

    public final void setDescription(@NotNull String description) {
        this.description = description;
    }

    public final void setTracks(@NotNull List<CatalogEntry> tracks) {
        this.tracks = tracks;
    }

    @Nullable
    public final Boolean getExplicit() {
        return this.explicit;
    }

    public final void setExplicit(@Nullable Boolean explicit) {
        this.explicit = explicit;
    }

    @NotNull
    public final String getSummary() {
        return this.summary;
    }

    public final void setSummary(@NotNull String summary) {
        this.summary = summary;
    }

    public final void setOwner(String owner) {
        this.owner = owner;
    }

    public final void setArtist(String artist) {
        this.artist = artist;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getArtist() {
        return this.artist;
    }


    public int describeContents() {
        return 0;
    }

    // Only a presence marker is written; the fields are not parceled.
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        if (parcel == null) {
            throw null;
        }
        parcel.writeInt(1);
    }

    public Catalog() {

    }


    public static final class PlaylistCreator implements Creator {

        @Nullable
        public Object createFromParcel(@NotNull Parcel parcel) {
            if (parcel == null) {
                throw null;
            }
            // Reads the marker written by writeToParcel: 1 gives a fresh default Catalog, 0 gives
            // null, and no other data is read.
            return parcel.readInt() != 0 ? new Catalog() : null;
        }

        @NotNull
        public final Object[] newArray(int size) {
            return new Catalog[size];
        }

    }
}
