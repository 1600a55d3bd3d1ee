/*
 * Runs a video search screen in which the query field, a sort spinner, a length spinner and two
 * checkboxes in an end drawer each get a listener. A VideoListLoader reads the current search
 * settings back through the VideoListView getters when it loads. Results come back as a PagedList
 * and are handed to the adapter. setLoading toggles the progress bar, and an empty note shows when
 * nothing matched. All view access goes through findCachedViewById, so the getters and callbacks
 * work only while the fragment's view exists.
 */
package com.pelsanex.vkvideodownloader.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.albums.VideoListLoader;
import app.albums.VideoListView;
import app.api2.ApiModule;
import app.data.model.Video;
import app.fragment.SearchAdapterFactory;
import app.fragment.SearchFilterListener;
import app.fragment.SearchSpinnerListener;
import app.fragment.SearchTextWatcher;

import c.b.b.h.adapter.VideoAdapter;

import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.VideoActivity;

import unnamed.SearchCheckedChangeListener;
import unnamed.SearchDrawerClickListener;

/**
 * Video search (video.search): the query field, with sort and filters in the end drawer.
 */
public final class SearchFragment extends Fragment implements VideoListView {
    // video.search sort values in the order of the sort spinner: relevance, date, duration
    private static final int[] SORTS = {2, 0, 1};
    // video.search filters in the order of the length spinner
    private static final String[] LENGTHS = {null, "short", "long"};

    /**
     * Created in onCreate, before the view; it pulls the search settings through the getters below
     * rather than being handed them.
     */
    public VideoListLoader presenter;
    public VideoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new VideoListLoader(this, ApiModule.getVkApi());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created before the listeners are wired, so it already exists when any result reaches
        // showVideos.
        this.adapter = (VideoAdapter) new SearchAdapterFactory(this).invoke();
        ((RecyclerView) view.findViewById(R.id.search_recycler)).setAdapter(this.adapter);
        ((EditText) view.findViewById(R.id.search_query)).addTextChangedListener(new SearchTextWatcher(this));
        ((Spinner) view.findViewById(R.id.search_sort)).setOnItemSelectedListener(new SearchSpinnerListener(this));
        ((Spinner) view.findViewById(R.id.search_length)).setOnItemSelectedListener(new SearchFilterListener(this));
        ((CheckBox) view.findViewById(R.id.search_hd)).setOnCheckedChangeListener(new SearchCheckedChangeListener(0, this));
        ((CheckBox) view.findViewById(R.id.search_adult)).setOnCheckedChangeListener(new SearchCheckedChangeListener(1, this));
        // Both buttons share one click listener class, told apart by the index.
        view.findViewById(R.id.search_empty_filters).setOnClickListener(new SearchDrawerClickListener(0, this));
        view.findViewById(R.id.search_filters_button).setOnClickListener(new SearchDrawerClickListener(1, this));
    }

    public VideoListLoader getPresenter() {
        return this.presenter;
    }

    /**
     * Null before the view exists and after it is destroyed.
     */
    public View findCachedViewById(int id) {
        // Looks the id up from the root on every call; a null root gives null, so the getters
        // below must run only while the view exists.
        View root = getView();
        return root != null ? root.findViewById(id) : null;
    }

    public void goToVideo(Video video, View view) {
        // Opens the player screen for the video by owner and id.
        VideoActivity.start(requireContext(), video.ownerId, video.id);
    }

    @Override
    public String getQuery() {
        return ((EditText) findCachedViewById(R.id.search_query)).getText().toString();
    }

    @Override
    public int getSort() {
        // Maps the spinner position to a sort value: position 0 gives 2 and position 2 gives 1.
        // The spinner must list exactly three entries in the order of SORTS.
        return SORTS[((Spinner) findCachedViewById(R.id.search_sort)).getSelectedItemPosition()];
    }

    @Override
    public String getFilters() {
        // Position 0 gives null, meaning no length filter; positions 1 and 2 give "short" and
        // "long".
        return LENGTHS[((Spinner) findCachedViewById(R.id.search_length)).getSelectedItemPosition()];
    }

    @Override
    public boolean isHdOnly() {
        return ((CheckBox) findCachedViewById(R.id.search_hd)).isChecked();
    }

    @Override
    public boolean isAdultShown() {
        return ((CheckBox) findCachedViewById(R.id.search_adult)).isChecked();
    }

    @Override
    public void showFilters() {
        ((DrawerLayout) findCachedViewById(R.id.drawer_layout)).openDrawer(Gravity.END);
    }

    @Override
    public void setLoading(boolean loading) {
        // The progress bar is visible only while loading.
        findCachedViewById(R.id.search_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            // The empty note is hidden when a load starts but is not restored when it ends;
            // showVideos decides it from the new results.
            findCachedViewById(R.id.search_empty).setVisibility(View.GONE);
        }
    }

    @Override
    public void showVideos(PagedList<Video> videos) {
        // An empty PagedList shows the empty note and a non-empty one hides it, before the list
        // goes to the adapter.
        findCachedViewById(R.id.search_empty).setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        this.adapter.submitList(videos);
    }
}
