/*
 * Paged adapter of catalog sections, each bound into a row that holds a title and a nested list of
 * entries. On bind, the row's nested VideoListAdapter gets the section's items and a full refresh,
 * then scrolls to the middle entry. The click callback passed at construction is handed to every
 * row holder when it is created. Rows are matched across page updates by CatalogDiffCallback.
 */
package app.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Catalog;
import app.data.model.CatalogEntry;
import c.b.b.h.holder.CatalogViewHolder;

import com.pelsanex.vkvideodownloader.R;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogAdapter extends PagedListAdapter {
    /**
     * Shared by all instances; sections are matched by name and id and are redrawn when their item
     * lists differ.
     */
    public static final DiffUtil.ItemCallback<Catalog> DIFF_CALLBACK = new CatalogDiffCallback();
    public final Function2<CatalogEntry, View, Unit> onItemClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_recycler, parent, false);
        Function2<CatalogEntry, View, Unit> onItemClick = this.onItemClick;
        return new CatalogViewHolder(view, onItemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatalogViewHolder catalogHolder = (CatalogViewHolder) holder;
        // Paged lists can hold null placeholders for pages not loaded yet. Such a row, or a
        // section with a null or empty item list, is left untouched and keeps whatever the holder
        // showed before.
        Catalog it = (Catalog) getItem(position);
        if (it != null) {
            Collection entries = it.items;
            if (entries != null && !entries.isEmpty()) {
                // The item is fetched a second time, and the null check follows Kotlin's non-null
                // assertion by throwing a NullPointerException.
                Object current = getItem(position);
                if (current == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                Catalog item = (Catalog) current;
                TextView catalogTitle = catalogHolder.catalogText;
                catalogTitle.setText(item.name);
                VideoListAdapter adapter = catalogHolder.adapter;
                List<CatalogEntry> newEntries = item.items;
                // The nested adapter's list is replaced by reference, and notifyDataSetChanged
                // rebinds all its rows because no diff is done.
                adapter.items = newEntries;
                adapter.notifyDataSetChanged();
                // Scrolling starts at the middle: with 7 entries the row scrolls to index 3, and
                // with 1 entry to index 0.
                catalogHolder.catalogRecycler.scrollToPosition(item.items.size() / 2);
            }
        }
    }

    public CatalogAdapter(Function2<? super CatalogEntry, ? super View, Unit> onClickListener) {
        super(DIFF_CALLBACK);
        this.onItemClick = (Function2<CatalogEntry, View, Unit>) onClickListener;
    }
}
