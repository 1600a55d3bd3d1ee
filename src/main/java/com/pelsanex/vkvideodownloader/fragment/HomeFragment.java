/*
 * Builds the home screen's catalog list and its navigation. onCreate makes a CatalogPresenter over
 * a repository given the API and a DAO from a freshly built database. onViewCreated wires the
 * adapter, item decoration, pull-to-refresh and three title-bar listeners, then starts loading the
 * catalog, and the presenter answers through setLoading, showCatalog and showEmpty. Screens opened
 * from the menu popup or from a catalog album all go through show, which hands them to
 * FragmentNavigator over the activity's content view. Catalog videos start VideoActivity instead.
 */
package com.pelsanex.vkvideodownloader.fragment;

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

import app.albums.CatalogPresenter;
import app.albums.CatalogView;
import app.api2.ApiModule;
import app.auth.repository.CatalogRepositoryImpl;
import app.data.model.Catalog;
import app.data.model.CatalogEntry;
import app.fragment.HomeAdapterFactory;
import app.fragment.HomeItemDecoration;
import app.fragment.HomeRefreshListener;
import app.video.adapter.CatalogAdapter;
import app.vk.downloader.navigation.FragmentNavigator;

import com.pelsanex.data.db.AppDatabase;
import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.VideoActivity;
import com.pelsanex.vkvideodownloader.base.AlbumsFragment;

import unnamed.HomeClickListener;

/**
 * The home screen: catalog sections as rows of videos and albums, with the profile and menu
 * buttons in the title bar. MainActivity shows it under "home_fragment_tag".
 */
public final class HomeFragment extends Fragment implements CatalogView {
    public CatalogPresenter presenter;
    public CatalogAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The catalog comes from the API and is kept in the catalogs table for when it fails.
        this.presenter = new CatalogPresenter(this, new CatalogRepositoryImpl(ApiModule.getVkApi(), AppDatabase.buildDatabase(requireContext()).getVideoDao()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.adapter = (CatalogAdapter) new HomeAdapterFactory(this).invoke();
        RecyclerView recycler = (RecyclerView) findCachedViewById(R.id.catalog_recycler);
        recycler.addItemDecoration(new HomeItemDecoration(this));
        recycler.setAdapter(this.adapter);
        ((SwipeRefreshLayout) findCachedViewById(R.id.home_refresh)).setOnRefreshListener(new HomeRefreshListener(this));
        // The codes 0, 1 and 2 tell the profile button, the menu button and the title apart within
        // the shared listener class.
        findCachedViewById(R.id.home_profile_button).setOnClickListener(new HomeClickListener(0, this));
        findCachedViewById(R.id.home_menu_button).setOnClickListener(new HomeClickListener(1, this));
        findCachedViewById(R.id.home_title).setOnClickListener(new HomeClickListener(2, this));
        // Loading starts only after the list and refresh are wired.
        this.presenter.loadCatalog();
    }

    public CatalogPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Null before the view exists and after it is destroyed.
     */
    public View findCachedViewById(int id) {
        // The id is looked up on every call. Unlike VideoActivity's method of the same name,
        // nothing is cached.
        View root = getView();
        return root != null ? root.findViewById(id) : null;
    }

    /**
     * The other screens the app offers beside home.
     */
    public void onMenuButtonClick() {
        // A new popup is built per tap and anchored to the menu button.
        PopupMenu popup = new PopupMenu(requireContext(), findCachedViewById(R.id.home_menu_button));
        popup.inflate(R.menu.home_menu);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.home_menu_search) {
                    // Each choice makes a new fragment with its own tag and no shared view.
                    show(new SearchFragment(), "search_fragment_tag", null);
                } else if (id == R.id.home_menu_favourites) {
                    show(new FavouritesFragment(), "favourites_fragment_tag", null);
                } else if (id == R.id.home_menu_albums) {
                    show(new AlbumsFragment(), "albums_fragment_tag", null);
                } else {
                    // Any other item is reported as unhandled.
                    return false;
                }
                return true;
            }
        });
        popup.show();
    }

    @Override
    public void setLoading(boolean loading) {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) findCachedViewById(R.id.home_refresh);
        // Without a view the refresh layout is null, so a call that arrives late does nothing.
        if (refresh != null) {
            refresh.setRefreshing(loading);
        }
    }

    @Override
    public void showCatalog(PagedList<Catalog> list) {
        // Needs the view: without it findCachedViewById gives null, unlike the null check in
        // setLoading.
        findCachedViewById(R.id.home_empty).setVisibility(View.GONE);
        this.adapter.submitList(list);
    }

    @Override
    public void showEmpty() {
        findCachedViewById(R.id.home_empty).setVisibility(View.VISIBLE);
        // Passing null clears the rows behind the empty message.
        this.adapter.submitList(null);
    }

    /**
     * Puts the screen over home in the activity's content view; back returns to home.
     */
    public void show(Fragment destination, String tag, View sharedView) {
        // sharedView may be null, e.g. from the menu, and is still wrapped in a one-element array.
        FragmentNavigator.INSTANCE.navigate(requireFragmentManager(), this, destination, true, tag, new View[]{sharedView}, android.R.id.content);
    }

    public static void access$goToVideo(HomeFragment fragment, CatalogEntry entry, View view) {
        // The entry's owner id and id open it as a video.
        VideoActivity.start(fragment.requireContext(), entry.ownerId, entry.id);
    }

    public static void access$goToAlbum(HomeFragment fragment, CatalogEntry entry, View view) {
        // The same entry fields serve as album owner and album id, and the tapped view is passed
        // as the shared view.
        fragment.show(AlbumFragment.newInstance(entry.ownerId, entry.id, entry.getTitle()), "album_fragment_tag", view);
    }
}
