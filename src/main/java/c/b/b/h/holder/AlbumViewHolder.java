/*
 * Holds one album row view and adds nothing to BaseViewHolder.
 */
package c.b.b.h.holder;

import android.view.View;

import app.data.model.Album;

public final class AlbumViewHolder extends BaseViewHolder<Album> {
    public AlbumViewHolder(View itemView) {
        super(itemView);
    }
}
