/*
 * Lists the user's favourite videos through VideosPresenter over a video repository. The presenter
 * is created in onCreate, and onViewCreated wires the adapter, pull-to-refresh and a retry button
 * and then starts loading. The presenter reports back through setLoading, showVideos, showEmpty
 * and showError. showState keeps at most one of the empty and error messages visible, and a tapped
 * video opens VideoActivity with its ids.
 */
package com.pelsanex.vkvideodownloader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.albums.VideosPresenter;
import app.albums.VideosView;
import app.api2.ApiModule;
import app.auth.repository.VideoRepositoryImpl;
import app.data.model.Video;
import app.fragment.FavouritesAdapterFactory;
import app.fragment.FavouritesClickListener;
import app.fragment.FavouritesRefreshListener;

import c.b.b.h.adapter.VideoAdapter;

import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.VideoActivity;

/**
 * The user's favourite videos (fave.getVideos).
 */
public final class FavouritesFragment extends Fragment implements VideosView {
    public VideosPresenter presenter;
    public VideoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new VideosPresenter(this, new VideoRepositoryImpl(ApiModule.getVkApi()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourites, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.adapter = (VideoAdapter) new FavouritesAdapterFactory(this).invoke();
        ((RecyclerView) view.findViewById(R.id.favourites_recycler)).setAdapter(this.adapter);
        ((SwipeRefreshLayout) view.findViewById(R.id.favourites_refresh)).setOnRefreshListener(new FavouritesRefreshListener(this));
        // Retry has its own listener, separate from pull-to-refresh.
        view.findViewById(R.id.favourites_retry).setOnClickListener(new FavouritesClickListener(this));
        this.presenter.loadVideos();
    }

    public VideosPresenter getPresenter() {
        return this.presenter;
    }

    public void goToVideo(Video video, View view) {
        VideoActivity.start(requireContext(), video.ownerId, video.id);
    }

    @Override
    public void setLoading(boolean loading) {
        // getView may be null here, and then the call does nothing. The other callbacks use
        // requireView and need the view to exist.
        View root = getView();
        if (root != null) {
            ((SwipeRefreshLayout) root.findViewById(R.id.favourites_refresh)).setRefreshing(loading);
        }
    }

    @Override
    public void showEmpty() {
        showState(R.id.favourites_empty);
        // The list is cleared so that old rows do not show behind the message.
        this.adapter.submitList(null);
    }

    @Override
    public void showError() {
        showState(R.id.favourites_error);
        this.adapter.submitList(null);
    }

    @Override
    public void showVideos(PagedList<Video> list) {
        // Both messages are hidden before rows are shown, even when the delivered list is empty.
        showState(0);
        this.adapter.submitList(list);
    }

    /**
     * Shows the empty or the error message (by id), or neither for 0.
     */
    private void showState(int id) {
        // requireView throws when there is no view, so showEmpty, showError and showVideos must
        // come while it exists.
        View root = requireView();
        root.findViewById(R.id.favourites_empty).setVisibility(id == R.id.favourites_empty ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.favourites_error).setVisibility(id == R.id.favourites_error ? View.VISIBLE : View.GONE);
    }
}
