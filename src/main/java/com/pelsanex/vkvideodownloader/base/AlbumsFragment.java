/*
 * Lists the signed-in user's albums with pull-to-refresh. The presenter is created in onCreate
 * over an album repository. onViewCreated wires a new adapter and the refresh listener and starts
 * loading, and the presenter answers with showAlbums or showEmpty, which both stop the refresh
 * spinner and set the empty message. showVideoPopup offers one item per tapped album, which hands
 * AlbumFragment for that album to FragmentNavigator.
 */
package com.pelsanex.vkvideodownloader.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.albums.AlbumsAdapterFactory;
import app.albums.AlbumsPresenter;
import app.albums.AlbumsRefreshListener;
import app.albums.AlbumsView;
import app.api2.ApiModule;
import app.auth.repository.AlbumRepositoryImpl;
import app.data.model.Album;
import app.vk.downloader.navigation.FragmentNavigator;

import c.b.b.h.adapter.AlbumAdapter;

import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.fragment.AlbumFragment;

/**
 * The signed-in user's albums. A tap shows the album's popup, whose item opens the album.
 */
public final class AlbumsFragment extends Fragment implements AlbumsView {
    public AlbumsPresenter presenter;
    public AlbumAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate rather than with the view, so one presenter serves every view this
        // fragment creates.
        this.presenter = new AlbumsPresenter(this, new AlbumRepositoryImpl(ApiModule.getVkApi()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_albums, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each new view gets a new adapter, and loading starts again for it.
        this.adapter = new AlbumsAdapterFactory(this).invoke();
        ((RecyclerView) view.findViewById(R.id.albums_list)).setAdapter(this.adapter);
        ((SwipeRefreshLayout) view.findViewById(R.id.albums_refresh)).setOnRefreshListener(new AlbumsRefreshListener(this));
        this.presenter.loadAlbums();
    }

    public AlbumsPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showAlbums(PagedList<Album> list) {
        // requireView throws when there is no view, so these callbacks must arrive while the view
        // exists.
        View root = requireView();
        ((SwipeRefreshLayout) root.findViewById(R.id.albums_refresh)).setRefreshing(false);
        // The empty message follows the size of the list as delivered, so an empty paged list
        // shows it.
        root.findViewById(R.id.albums_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        this.adapter.submitList(list);
    }

    @Override
    public void showEmpty() {
        View root = requireView();
        ((SwipeRefreshLayout) root.findViewById(R.id.albums_refresh)).setRefreshing(false);
        root.findViewById(R.id.albums_empty).setVisibility(View.VISIBLE);
        // Passing null clears the rows behind the empty message.
        this.adapter.submitList(null);
    }

    public static void showVideoPopup(final AlbumsFragment fragment, final Album album, final View view) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.getMenu().add(R.string.open_album);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The album's owner, id and title become the new fragment's arguments, and the
                // tapped row is passed as the shared view.
                FragmentNavigator.INSTANCE.navigate(fragment.requireFragmentManager(), fragment, AlbumFragment.newInstance(album.ownerId, album.id, album.getTitle()), true, "album_fragment_tag", new View[]{view}, android.R.id.content);
                // Returning true marks the click as handled.
                return true;
            }
        });
        popup.show();
    }
}
