/*
 * Runs searches for the search screen and observes the resulting paged list. search reads the
 * query and controls from the view and builds a page loader over the API. It wraps that loader in
 * a LivePagedListBuilder with page size 20 and observes the new LiveData with the view as
 * lifecycle owner. onChanged then clears the loading state and hands the list over. results holds
 * the latest list so that it can be detached later.
 */
package app.albums;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.api.VideoApi;
import app.auth.repository.OffsetDataSourceFactory;
import app.auth.repository.PageLoader;
import app.data.model.Video;
import app.data.model.VideoListResponse;

import java.util.Collections;

/**
 * Presenter of the search screen. Each search starts a new result list from what the view shows.
 */
public final class VideoListLoader implements Observer<PagedList<Video>> {
    public VideoListView view;
    public final VideoApi api;
    public LiveData<PagedList<Video>> results;

    public VideoListLoader(VideoListView videoListView, VideoApi api) {
        this.view = videoListView;
        this.api = api;
    }

    /**
     * Searches for the query with the current sort and filters. A blank query or a missing view
     * searches nothing.
     */
    public void search() {
        VideoListView videoListView = this.view;
        // The query is trimmed first, so a query of only spaces counts as blank and "  cats " is
        // searched as "cats".
        if (videoListView == null || videoListView.getQuery().trim().isEmpty()) {
            return;
        }
        String query = videoListView.getQuery().trim();
        Integer sort = videoListView.getSort();
        // The checkboxes become flags: HD only checked sends 1, unchecked sends 0.
        Integer hd = videoListView.isHdOnly() ? 1 : 0;
        Integer adult = videoListView.isAdultShown() ? 1 : 0;
        String filters = videoListView.getFilters();
        // The search values are fixed here, so a page loaded later belongs to this search.
        PageLoader<Video> loader = (offset, count) -> {
            VideoListResponse body = this.api.searchVideos(query, sort, hd, adult, filters, null, (long) offset, null, null).execute().body();
            // A null body gives an empty page rather than an exception.
            return body != null ? body.items : Collections.<Video>emptyList();
        };
        // Cleared again in onChanged once the list arrives.
        videoListView.setLoading(true);
        // Only the latest search is shown: an earlier one answering late is no longer observed.
        if (this.results != null) {
            this.results.removeObserver(this);
        }
        this.results = new LivePagedListBuilder<>(new OffsetDataSourceFactory<>(loader), 20).build();
        this.results.observe(videoListView, this);
    }

    /**
     * Runs a whole new search with the changed controls, which replaces the list currently shown.
     */
    public void onFilterChanged() {
        search();
    }

    @Override
    public void onChanged(PagedList<Video> videos) {
        VideoListView videoListView = this.view;
        if (videoListView != null) {
            videoListView.setLoading(false);
            videoListView.showVideos(videos);
        }
    }
}
