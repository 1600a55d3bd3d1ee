/*
 * Builds a card holding a list of albums backed by an AlbumAdapter over the album_item layout. The
 * list uses a default item animator, spacing from app.ui.snap set by the horizontal activity
 * margin, and a GravitySnapHelper aligned to the start edge. The holder binds no data itself;
 * paged albums arrive through the public adapter field.
 */
package c.b.b.h.holder;

import android.view.Gravity;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Album;
import app.remote.ViewIds;
import app.ui.snap.GravitySnapHelper;
import c.b.b.h.adapter.AlbumAdapter;
import com.pelsanex.vkvideodownloader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlbumsViewHolder extends BaseViewHolder<PagedList<Album>> {
    public final CardView cardView;
    public final AlbumAdapter adapter;

    public AlbumsViewHolder(Function2<? super Album, ? super View, Unit> clickListener, View itemView) {
        super(itemView);
        cardView = (CardView) itemView.findViewById(ViewIds.albums_card_view);
        // The same adapter instance is set on the recycler and kept in the adapter field, so a
        // list submitted to the field shows in this card. Album taps in the card reach the
        // clickListener passed in.
        AlbumAdapter albumAdapter = new AlbumAdapter(clickListener, R.layout.album_item);

        ((RecyclerView) itemView.findViewById(ViewIds.albums_recycler)).setAdapter(albumAdapter);
        ((RecyclerView) itemView.findViewById(ViewIds.albums_recycler)).setItemAnimator(new DefaultItemAnimator());

        ((RecyclerView) itemView.findViewById(ViewIds.albums_recycler)).addItemDecoration(
                new app.ui.snap.SpacingItemDecoration(0, itemView.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)));
        adapter = albumAdapter;

        // the last argument tells the helper to use its defaults for the two preceding arguments
        new GravitySnapHelper(Gravity.START, false, null, 6)
                .attachToRecyclerView((RecyclerView) itemView.findViewById(ViewIds.albums_recycler));
    }
}
