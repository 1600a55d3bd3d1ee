/*
 * Turns a tap on a video row into a call of the adapter's callback. The call passes the video at
 * the row's current position and the row's video frame, which the adapter has named for
 * transitions.
 */
package c.b.b.h.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Video;
import c.b.b.h.holder.VideoViewHolder;

import kotlin.jvm.functions.Function2;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoViewHolder holder;
    public final VideoAdapter adapter;

    @Override
    public final void onClick(View v) {
        // A row that is being removed has no position, and its tap is ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Function2 clickListener = VideoAdapter.clickListenerOf(adapter);
        Video video = VideoAdapter.videoAt(adapter, holder.getAdapterPosition());
        // A null item, as for a paged placeholder not yet loaded, throws instead of reaching the
        // callback.
        if (video == null) {
            throw new NullPointerException();
        }
        clickListener.invoke(video, holder.videoFrame);
    }

    public VideoClickListener(VideoViewHolder holder, VideoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
