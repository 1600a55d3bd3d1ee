/*
 * Turns a tap on an album row into a call of the adapter's callback. The call passes the album now
 * at the row's position and the row's poster view, so the poster can serve as a shared element.
 */
package c.b.b.h.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Album;
import c.b.b.h.holder.VideoViewHolder2;

import kotlin.jvm.functions.Function2;

public final class AlbumClickListener implements View.OnClickListener {
    public final VideoViewHolder2 holder;
    public final AlbumAdapter adapter;

    @Override
    public final void onClick(View v) {
        // A row that is being removed has no position, and its tap is ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Album album = AlbumAdapter.albumAt(adapter, holder.getAdapterPosition());
        // A null item, such as a paged placeholder that has not loaded yet, makes the tap do
        // nothing.
        if (album != null) {
            Function2 clickListener = AlbumAdapter.clickListenerOf(adapter);
            clickListener.invoke(album, holder.poster);
        }
    }

    public AlbumClickListener(VideoViewHolder2 holder, AlbumAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
