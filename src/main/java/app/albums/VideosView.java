/*
 * Videos screen contract; as a LifecycleOwner it scopes observation of the video list to its
 * lifetime.
 */
package app.albums;

import androidx.lifecycle.LifecycleOwner;

import app.data.model.Video;

public interface VideosView extends LifecycleOwner {
    void setLoading(boolean z);

    void showEmpty();

    void showError();

    void showVideos(androidx.paging.PagedList<Video> list);
}
