/*
 * Shows one album's videos as a paged list. newInstance stores owner id, album id and title as
 * arguments. onViewCreated shows the title, sets the adapter and builds a LivePagedListBuilder
 * with pages of 20 over an OffsetDataSourceFactory that calls back into load. Each new PagedList
 * arrives in onChanged, which toggles the empty message and feeds the adapter, and a tapped video
 * opens VideoActivity by its ids.
 */
package com.pelsanex.vkvideodownloader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.ApiModule;
import app.auth.repository.OffsetDataSourceFactory;
import app.auth.repository.PageLoader;
import app.data.model.Video;
import app.data.model.VideoListResponse;
import app.fragment.AlbumAdapterFactory;
import app.video.adapter.SearchVideosAdapter;

import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.VideoActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The videos of one album (video.get with album_id), page by page.
 */
public final class AlbumFragment extends Fragment implements PageLoader<Video>, Observer<PagedList<Video>> {
    public SearchVideosAdapter adapter;

    public static AlbumFragment newInstance(int ownerId, int albumId, String title) {
        Bundle args = new Bundle();
        args.putInt("owner_id", ownerId);
        args.putInt("album_id", albumId);
        args.putString("title", title);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.album_title)).setText(requireArguments().getString("title"));
        this.adapter = (SearchVideosAdapter) new AlbumAdapterFactory(this).invoke();
        ((RecyclerView) view.findViewById(R.id.album_recycler)).setAdapter(this.adapter);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // onChanged's requireView runs only while the view exists.
        new LivePagedListBuilder<>(new OffsetDataSourceFactory<>(this), 20).build().observe(getViewLifecycleOwner(), this);
    }

    /**
     * One page of the album; called on the paging thread.
     */
    @Override
    public List<Video> load(int offset, int count) throws IOException {
        Bundle args = requireArguments();
        // execute() blocks, so this call relies on running on the paging thread. A failed HTTP
        // status yields a null body and so an empty page, while network failures surface as
        // IOException.
        VideoListResponse body = ApiModule.getVkApi().getVideos(String.valueOf(args.getInt("owner_id")), null, String.valueOf(args.getInt("album_id")), count, offset, false).execute().body();
        return body != null ? body.items : Collections.<Video>emptyList();
    }

    @Override
    public void onChanged(PagedList<Video> videos) {
        // The empty message follows the size of each delivered list.
        requireView().findViewById(R.id.album_empty).setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        this.adapter.submitList(videos);
    }

    public void goToVideo(Video video, View view) {
        // Only the owner and video ids are passed; VideoActivity loads everything else itself.
        VideoActivity.start(requireContext(), video.ownerId, video.id);
    }
}
