/*
 * Sets up one catalog row: a title text and a list of entries fed by a VideoListAdapter that
 * forwards taps to the given callback. LinearSnapHelper snaps the item nearest the centre into
 * place, and CenterZoomLayoutManager lays the items out. This package's SpacingItemDecoration
 * spaces them by the vertical activity margin.
 */
package c.b.b.h.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSnapHelper;

import app.data.model.Catalog;
import app.data.model.CatalogEntry;
import app.remote.ViewIds;
import app.video.adapter.VideoListAdapter;
import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.view.CenterZoomLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CatalogViewHolder extends BaseViewHolder<Catalog> {
    public final VideoListAdapter adapter;
    public final TextView catalogText;
    public final RecyclerView catalogRecycler;

    public CatalogViewHolder(View view, Function2<? super CatalogEntry, ? super View, Unit> clickListener) {
        super(view);
        adapter = new VideoListAdapter(clickListener);
        catalogText = (TextView) view.findViewById(ViewIds.catalog_title);
        catalogRecycler = (RecyclerView) view.findViewById(R.id.catalog_recycler);

        // A fixed size tells RecyclerView that adapter changes do not resize the list view itself,
        // so it can skip a full relayout when items change.
        catalogRecycler.setHasFixedSize(true);

        catalogRecycler.setAdapter(adapter);

        new LinearSnapHelper().attachToRecyclerView(catalogRecycler);

        CenterZoomLayoutManager linearLayoutManager = new CenterZoomLayoutManager(view.getContext(), 0.1F, 0.199999F);
        catalogRecycler.setLayoutManager(linearLayoutManager);

        int spacing = view.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        catalogRecycler.addItemDecoration(new SpacingItemDecoration(spacing));
    }
}
