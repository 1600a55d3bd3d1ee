/*
 * Base media record with title, timing, size, episode counters and descriptive strings, parceled
 * field by field. writeToParcel and the Parcel constructor form one fixed sequence of sixteen
 * values. Subclasses such as Video and CatalogEntry inherit it, and Video appends its own fields
 * after it.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public class MediaItem implements Parcelable {

    public String title;
    public long duration;
    public int width, height;
    public Integer episode, rating, views, season;
    public int sortIndex;
    public String thumbnail;
    public String subtitle;
    public String genre;
    public String director;
    public String studio;
    public boolean favorite;

    {
        // Chained assignment gives the four boxed counters 0 rather than null in instances built
        // with the no-arg constructor; the parcel constructor then overwrites them.
        episode = season = rating = views = 0;
    }

    public int priority;

    public MediaItem() {
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public int describeContents() {
        return 0;
    }

    public MediaItem(Parcel parcel) {
        if (parcel == null) {
            throw null;
        }
        width = parcel.readInt();
        height = parcel.readInt();
        title = parcel.readString();
        // writeValue tags the value's type, so a null Integer round-trips as null, and the
        // instanceof check keeps any non-Integer value from being cast.
        Object obj = parcel.readValue(Integer.TYPE.getClassLoader());
        episode = obj instanceof Integer ? (Integer) obj : null;
        obj = parcel.readValue(Integer.TYPE.getClassLoader());
        season = obj instanceof Integer ? (Integer) obj : null;
        obj = parcel.readValue(Integer.TYPE.getClassLoader());
        rating = obj instanceof Integer ? (Integer) obj : null;
        thumbnail = parcel.readString();
        duration = parcel.readLong();
        sortIndex = parcel.readInt();
        obj = parcel.readValue(Integer.TYPE.getClassLoader());
        views = obj instanceof Integer ? (Integer) obj : null;
        subtitle = parcel.readString();
        genre = parcel.readString();
        director = parcel.readString();
        studio = parcel.readString();
        favorite = parcel.readByte() != 0;
        priority = parcel.readInt();

    }

    /**
     * Order must match the parcel constructor exactly; adding a field here without reading it
     * there shifts every later read, so a new int placed before title would make title read the
     * wrong bytes.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        if (parcel == null) {
            throw null;
        }
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeString(title);
        parcel.writeValue(episode);
        parcel.writeValue(season);
        parcel.writeValue(rating);
        parcel.writeString(thumbnail);
        parcel.writeLong(duration);
        parcel.writeInt(sortIndex);
        parcel.writeValue(views);
        parcel.writeString(subtitle);
        parcel.writeString(genre);
        parcel.writeString(director);
        parcel.writeString(studio);
        parcel.writeByte((byte) (favorite ? 1 : 0));
        parcel.writeInt(priority);
    }

    /**
     * Builds a plain MediaItem, not a subclass.
     */
    public static final MediaCreator CREATOR = new MediaCreator();

    public static final class MediaCreator implements Creator{
        @NotNull
        public MediaItem createFromParcel(@NotNull Parcel parcel) {
            if (parcel == null) {
                throw null;
            }
            return new MediaItem(parcel);
        }

        @NotNull
        public Object[] newArray(int size) {
            return new MediaItem[size];
        }
    }
}
