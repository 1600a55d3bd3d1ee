/*
 * Puts the album list for the add-to-album dialog into the main view, ends album loading, and then
 * asks the presenter which albums hold its current video. Each non-null emission repeats all three
 * steps, so the presenter's video must be set before albums arrive.
 */
package app.albums;

import androidx.lifecycle.Observer;

import app.data.model.Album;

public final class AddToAlbumObserver<T> implements Observer<androidx.paging.PagedList<Album>> {
    public final MainView view;
    public final VideoPresenter2 presenter;

    public AddToAlbumObserver(MainView mainView, VideoPresenter2 videoPresenter2) {
        this.view = mainView;
        this.presenter = videoPresenter2;
    }

    @Override
    public void onChanged(androidx.paging.PagedList<Album> albums) {
        // A null list leaves the view untouched, so the loading state stays on.
        if (albums != null) {
            view.showAlbums(albums);
            view.setAlbumsLoading(false);
            VideoPresenter2 videoPresenter = this.presenter;
            // Video id goes first and owner id second, matching the parameter order of
            // loadAlbumsOfVideo.
            videoPresenter.loadAlbumsOfVideo(String.valueOf(VideoPresenter2.getVideo(videoPresenter).id), String.valueOf(VideoPresenter2.getVideo(this.presenter).ownerId));
        }
    }
}
