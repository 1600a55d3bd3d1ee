/*
 * Builds the favourites card, reusing the albums row's card id, recycler id and album_item layout,
 * but fed by a SectionAdapter of videos. The recycler gets a default item animator, spacing from
 * app.ui.snap set by the horizontal activity margin, and a start-aligned GravitySnapHelper. The
 * header text is set to the favourites string, and data arrives through the public adapter field.
 */
package c.b.b.h.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Video;
import app.remote.ViewIds;
import app.ui.snap.GravitySnapHelper;
import c.b.b.h.adapter.SectionAdapter;
import com.pelsanex.vkvideodownloader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionViewHolder extends BaseViewHolder<PagedList<Video>> {
    public final CardView cardView;
    public final SectionAdapter adapter;

    public SectionViewHolder(Function2<? super Video, ? super View, Unit> itemClickListener, View itemView) {
        super(itemView);
        cardView = (CardView) itemView.findViewById(ViewIds.albums_card_view);
        // Taps on any video in the card reach itemClickListener with the video and its poster,
        // which SectionClickListener names just before the call.
        SectionAdapter sectionAdapter = new SectionAdapter(itemClickListener, R.layout.album_item);

        ((RecyclerView) itemView.findViewById(ViewIds.albums_recycler)).setAdapter(sectionAdapter);
        ((RecyclerView) itemView.findViewById(ViewIds.albums_recycler)).setItemAnimator(new DefaultItemAnimator());

        ((RecyclerView) itemView.findViewById(ViewIds.albums_recycler)).addItemDecoration(
                new app.ui.snap.SpacingItemDecoration(0, itemView.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)));
        // The recycler holds the same instance, so a list submitted to this field shows in the
        // card.
        adapter = sectionAdapter;

        ((TextView) itemView.findViewById(ViewIds.sector_name)).setText(itemView.getResources().getText(R.string.favourites));
        // the last argument tells the helper to use its defaults for the two preceding arguments
        new GravitySnapHelper(Gravity.START, false, null, 6)
                .attachToRecyclerView((RecyclerView) itemView.findViewById(ViewIds.albums_recycler));
    }
}
