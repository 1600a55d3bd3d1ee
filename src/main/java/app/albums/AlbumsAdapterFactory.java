/*
 * Builds, on demand, the album adapter for the albums fragment, using the large gallery item
 * layout. The adapter's item callback receives the tapped album and its view and opens the
 * fragment's popup for them. It returns Unit because Kotlin function types require a value.
 */
package app.albums;

import android.view.View;

import app.data.model.Album;
import c.b.b.h.adapter.AlbumAdapter;

import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.base.AlbumsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AlbumsAdapterFactory extends Lambda<AlbumAdapter> implements Function0<AlbumAdapter> {
    public final AlbumsFragment fragment;

    public AlbumsAdapterFactory(AlbumsFragment albumsFragment) {
        // Arity 0 matches Function0, since the factory takes no arguments.
        super(0);
        this.fragment = albumsFragment;
    }

    @Override
    public AlbumAdapter invoke() {
        return new AlbumAdapter(new Function2<Album, View, Unit>() {
            @Override
            public Unit invoke(Album video, View view) {
                AlbumsFragment.showVideoPopup(fragment, video, view);
                return Unit.INSTANCE;
            }
        }, R.layout.gallery_video_item_big);
    }
}
