/*
 * Shows a paged list of videos in rows built from the given layout id and bound through
 * VideoViewHolder2, the same holder the album rows use. SectionDiffCallback drives diffing. Taps
 * go through SectionClickListener, which gets the item and callback back through the static
 * accessors. No transition name is set while binding; the click listener sets it at tap time.
 */
package c.b.b.h.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Video;
import c.b.b.h.holder.VideoViewHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionAdapter extends PagedListAdapter<Video, VideoViewHolder2> {
    public static final DiffUtil.ItemCallback<Video> DIFF_CALLBACK = new SectionDiffCallback();
    public final Function2<Video, View, Unit> clickListener;
    public final int layoutId;

    @SuppressWarnings("unchecked")
    public SectionAdapter(Function2<? super Video, ? super View, Unit> clickListener, int layoutId) {
        super(DIFF_CALLBACK);
        this.clickListener = (Function2<Video, View, Unit>) clickListener;
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder2 holder, int position) {
        Video video = getItem(position);
        if (video == null) {
            // A null item, which a PagedList returns for a placeholder not yet loaded, ends
            // binding with a NullPointerException rather than binding empty data.
            throw new NullPointerException();
        }
        holder.bind(video);
    }

    @Override
    public VideoViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        VideoViewHolder2 holder = new VideoViewHolder2(view);
        holder.itemView.setOnClickListener(new SectionClickListener(holder, this));
        return holder;
    }

    public static final Video sectionAt(SectionAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static final Function2 clickListenerOf(SectionAdapter adapter) {
        return adapter.clickListener;
    }
}
