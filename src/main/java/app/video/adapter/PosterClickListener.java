/*
 * Click handler for one entry row of a VideoListAdapter that passes the entry at the row's current
 * position, together with its poster image, to the adapter's click callback. Before the call it
 * names the poster's transition after that position, so a shared-element transition can find the
 * image.
 */
package app.video.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.views.holder.CatalogEntryViewHolder;

import kotlin.jvm.functions.Function2;

public final class PosterClickListener implements View.OnClickListener {
    public final VideoListAdapter holder;
    public final CatalogEntryViewHolder itemHolder;

    public PosterClickListener(VideoListAdapter holder, CatalogEntryViewHolder itemHolder) {
        this.holder = holder;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View it) {
        // A row that is being removed has no position, and its tap is ignored.
        if (this.itemHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (!this.holder.items.isEmpty()) {
            ImageView poster = this.itemHolder.poster;
            // The name joins a fixed prefix and the position, so the entry at position 2 gets
            // transition_name_2.
            poster.setTransitionName("transition_name_" + this.itemHolder.getAdapterPosition());
            VideoListAdapter adapter = this.holder;
            Function2 clickListener = adapter.onItemClick;
            // The position is read at click time, so the entry comes from whatever items list the
            // adapter holds then.
            Object entry = adapter.items.get(this.itemHolder.getAdapterPosition());
            ImageView posterView = this.itemHolder.poster;
            clickListener.invoke(entry, posterView);
        }
    }
}
