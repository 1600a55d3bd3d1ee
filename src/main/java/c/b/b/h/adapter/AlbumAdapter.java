/*
 * Feeds a RecyclerView from a paged list of albums, binding each row through VideoViewHolder2 and
 * naming its poster for transitions. Taps go through AlbumClickListener, which reads the current
 * album and callback back through the static accessors here. AlbumDiffCallback drives the diffing.
 */
package c.b.b.h.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Album;
import c.b.b.h.holder.VideoViewHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlbumAdapter extends PagedListAdapter<Album, VideoViewHolder2> {
    public static final DiffUtil.ItemCallback<Album> DIFF_CALLBACK = new AlbumDiffCallback();
    public final Function2<Album, View, Unit> clickListener;
    public final int layoutId;

    @SuppressWarnings("unchecked")
    public AlbumAdapter(Function2<? super Album, ? super View, Unit> clickListener, int layoutId) {
        super(DIFF_CALLBACK);
        // The cast only narrows the declared type parameters. A callback that accepts any
        // supertype of Album and View also accepts Album and View, and generics are erased at
        // runtime.
        this.clickListener = (Function2<Album, View, Unit>) clickListener;
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder2 holder, int position) {
        Album album = getItem(position);
        if (album == null) {
            throw new NullPointerException();
        }
        holder.bind(album);
        holder.poster.setTransitionName("transition_name_" + position);
    }

    @Override
    public VideoViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        VideoViewHolder2 holder = new VideoViewHolder2(view);
        // A freshly created holder has no adapter position yet, so this name is provisional.
        // onBindViewHolder replaces it with one built from the bound position, e.g. position 2
        // gives transition_name_2.
        holder.poster.setTransitionName("transition_name_" + holder.getAdapterPosition());
        holder.itemView.setOnClickListener(new AlbumClickListener(holder, this));
        return holder;
    }

    public static final Album albumAt(AlbumAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static final Function2 clickListenerOf(AlbumAdapter adapter) {
        return adapter.clickListener;
    }
}
