/*
 * Parcelable MediaItem subtype that adds only a public count field.
 */
package app.media;

import android.os.Parcelable;

public final class Album extends MediaItem implements Parcelable {

    public int count;
}
