/*
 * Shows a paged list of videos in rows built from the given layout id and bound through
 * VideoViewHolder, which receives the Picasso singleton for loading images. Each bound row's video
 * frame gets a transition name built from its position. Taps reach the callback through
 * VideoClickListener and the static accessors here, and VideoDiffCallback drives the diffing.
 */
package c.b.b.h.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Video;
import c.b.b.h.holder.VideoViewHolder;
import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoAdapter extends PagedListAdapter<Video, VideoViewHolder> {
    public static final DiffUtil.ItemCallback<Video> DIFF_CALLBACK = new VideoDiffCallback();
    public final Function2<Video, View, Unit> clickListener;
    public final int layoutId;

    @SuppressWarnings("unchecked")
    public VideoAdapter(Function2<? super Video, ? super View, Unit> clickListener, int layoutId) {
        super(DIFF_CALLBACK);
        this.clickListener = (Function2<Video, View, Unit>) clickListener;
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        Video video = getItem(position);
        if (video == null) {
            throw new NullPointerException();
        }
        holder.bind(video);

        // The name follows the position, e.g. position 5 gives transition_name_5, so a rebind at a
        // new position renames the frame. The click listener hands this same frame to the
        // callback.
        holder.videoFrame.setTransitionName("transition_name_" + position);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Picasso picasso = Picasso.get();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        VideoViewHolder holder = new VideoViewHolder(picasso, view);
        holder.itemView.setOnClickListener(new VideoClickListener(holder, this));
        return holder;
    }

    public static final Video videoAt(VideoAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static final Function2 clickListenerOf(VideoAdapter adapter) {
        return adapter.clickListener;
    }
}
