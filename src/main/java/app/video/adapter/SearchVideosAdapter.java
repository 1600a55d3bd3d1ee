/*
 * Paged adapter of video search results. Each row holder is built with the shared Picasso instance
 * and gets one click listener at creation, which reports the video at the row's position together
 * with its frame image. Binding fills the row from the video and names the frame's transition
 * after the position. Rows are matched by VideoDiffCallback.
 */
package app.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Video;
import c.b.b.h.holder.VideoViewHolder;

import com.pelsanex.vkvideodownloader.R;
import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchVideosAdapter extends PagedListAdapter {
    /**
     * Shared by all instances; videos are identified by id and date and are redrawn when the title
     * or owner id changes.
     */
    public static final DiffUtil.ItemCallback<Video> DIFF_CALLBACK = new VideoDiffCallback();
    public final Function2<Video, View, Unit> onItemClick;

    /**
     * Ids are the position plus one, so position 0 gets id 1. They follow the position rather than
     * the video and matter only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return position + 1L;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Picasso picasso = Picasso.get();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_videos, parent, false);
        VideoViewHolder videoViewHolder = new VideoViewHolder(picasso, view);
        videoViewHolder.itemView.setOnClickListener(new VideoClickListener(this, videoViewHolder));
        return videoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        // A null placeholder leaves the holder's old content in place, but the transition name is
        // still updated.
        Video it = (Video) getItem(position);
        if (it != null) {
            videoHolder.bind(it);
        }

        ImageView videoFrame = videoHolder.videoFrame;
        // Each row gets a distinct name, for example transition_name_5 at position 5, so a
        // shared-element transition can target that frame.
        videoFrame.setTransitionName("transition_name_" + position);
    }

    /**
     * These static accessors give VideoClickListener the items and the callback; getItem returns
     * null for a placeholder.
     */
    public static final Video getItemAt(SearchVideosAdapter adapter, int position) {
        return (Video) adapter.getItem(position);
    }

    public static final Function2 getClickListener(SearchVideosAdapter adapter) {
        return adapter.onItemClick;
    }

    public SearchVideosAdapter(Function2<? super Video, ? super View, Unit> onClickListener) {
        super(DIFF_CALLBACK);
        this.onItemClick = (Function2<Video, View, Unit>) onClickListener;
    }
}
