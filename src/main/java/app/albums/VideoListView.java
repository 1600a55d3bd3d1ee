/*
 * Declares what the search presenter reads (query, sort, filters and two flags) and how it shows
 * loading and results.
 */
package app.albums;

import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagedList;

import app.data.model.Video;

/**
 * The search screen: the query with its sort and filter controls, and the results.
 */
public interface VideoListView extends LifecycleOwner {
    String getQuery();

    /**
     * 0 by date, 1 by duration, 2 by relevance.
     */
    int getSort();

    /**
     * Comma-separated filters such as "short" or "long"; null for none.
     */
    String getFilters();

    /**
     * Sent to the API as 1 when true and 0 when false.
     */
    boolean isHdOnly();

    boolean isAdultShown();

    void showFilters();

    void setLoading(boolean loading);

    void showVideos(PagedList<Video> videos);
}
