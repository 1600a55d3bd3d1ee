/*
 * Plain RecyclerView adapter over a list of catalog entries that the owner replaces and then
 * refreshes with notifyDataSetChanged. Binding fills the holder and widens the first video in the
 * list. Each holder gets one PosterClickListener at creation, and that listener reads the items
 * and onItemClick at click time.
 */
package app.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.CatalogEntry;
import app.data.model.MediaType;
import app.remote.views.holder.CatalogEntryViewHolder;

import com.pelsanex.vkvideodownloader.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class VideoListAdapter extends RecyclerView.Adapter {
    public final Function2<CatalogEntry, View, Unit> onItemClick;
    /**
     * The list starts empty and is reassigned by the owner. The adapter holds the reference
     * itself, so later changes to that list show on the next bind.
     */
    public List<CatalogEntry> items;

    @Override
    public int getItemViewType(int position) {
        // Video entries map to gallery_video_item_big and album entries to gallery_album_item, and
        // any other type throws.
        try {
            int layoutId;
            if (this.items.get(position).type == MediaType.VIDEO) {
                layoutId = R.layout.gallery_video_item_big;
            } else {
                if (this.items.get(position).type != MediaType.ALBUM) {
                    throw new Exception("Unchecked type");
                }

                layoutId = R.layout.gallery_album_item;
            }

            return layoutId;
        } catch (Throwable thrown) {
            // The caught exception is rethrown unchanged, so an unknown type surfaces from this
            // method as a checked Exception even though the signature declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatalogEntryViewHolder entryHolder = (CatalogEntryViewHolder) holder;
        // With an empty list nothing is bound.
        if (!this.items.isEmpty()) {
            entryHolder.bind(this.items.get(position));
            // The first video in the list is shown wider than the rest.
            if (this.items.get(position).type == MediaType.VIDEO && position == 0) {
                View itemView = entryHolder.itemView;
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                View view = entryHolder.itemView;
                // The width comes from a dimension resource converted to pixels, and the layout
                // params are changed in place.
                layoutParams.width = view.getResources().getDimensionPixelSize(R.dimen.width_main_list_first_video);
            } else {
                // A recycled holder of the first video gets the layout's width back.
                entryHolder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_video, whatever view type is passed in.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        CatalogEntryViewHolder entryViewHolder = new CatalogEntryViewHolder(view);
        entryViewHolder.itemView.setOnClickListener(new PosterClickListener(this, entryViewHolder));
        return entryViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the position plus one, for example 1 for position 0.
        return position + 1L;
    }

    public VideoListAdapter(Function2<? super CatalogEntry, ? super View, Unit> clickListener) {
        super();
        this.onItemClick = (Function2<CatalogEntry, View, Unit>) clickListener;
        // Starting with Kotlin's empty list means getItemCount returns 0 until the owner assigns
        // items.
        this.items = EmptyList.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
