/*
 * Click handler for one search result row that passes the video at the row's layout position,
 * together with its frame image, to the adapter's click callback.
 */
package app.video.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Video;
import c.b.b.h.holder.VideoViewHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener implements View.OnClickListener {
    public final SearchVideosAdapter holder;
    public final VideoViewHolder itemHolder;

    public VideoClickListener(SearchVideosAdapter holder, VideoViewHolder itemHolder) {
        this.holder = holder;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View it) {
        // A row that is being removed can have no position, and its tap is ignored.
        if (this.itemHolder.getLayoutPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Function2 clickListener = SearchVideosAdapter.getClickListener(this.holder);
        // The layout position is the row the user saw when tapping, and it can differ from the
        // adapter position while updates are pending.
        Video video = SearchVideosAdapter.getItemAt(this.holder, this.itemHolder.getLayoutPosition());
        // A null item, such as an unloaded placeholder, raises a NullPointerException through the
        // Kotlin helper, so the callback never receives null.
        if (video == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            ImageView videoFrame = this.itemHolder.videoFrame;
            clickListener.invoke(video, videoFrame);
        }
    }
}
