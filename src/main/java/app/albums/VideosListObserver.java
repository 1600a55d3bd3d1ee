/*
 * Ends loading on every emission and then separates three cases: a list with items is shown, a
 * null list is reported as an error, and an empty list shows the empty state.
 */
package app.albums;

import androidx.lifecycle.Observer;

import app.data.model.Video;

public final class VideosListObserver<T> implements Observer<androidx.paging.PagedList<Video>> {
    public final VideosView view;

    public VideosListObserver(VideosView videosView) {
        this.view = videosView;
    }

    @Override
    public void onChanged(androidx.paging.PagedList<Video> videos) {
        view.setLoading(false);
        if (videos != null && videos.size() > 0) {
            view.showVideos(videos);
        } else if (videos == null) {
            view.showError();
        } else {
            view.showEmpty();
        }
    }
}
