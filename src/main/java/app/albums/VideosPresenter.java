/*
 * Loads the videos list for the attached view. Loading is switched on, then the repository's video
 * data is observed with the view as lifecycle owner, and the observer ends loading and picks the
 * result state. Without a view, no request is made.
 */
package app.albums;

import app.auth.repository.VideoRepository;
import app.auth.repository.VideoRepositoryImpl;

public final class VideosPresenter implements VideosLoader {
    public VideosView view;
    public final VideoRepository videoRepository;

    public VideosPresenter(VideosView videosView, VideoRepository videoRepository) {
        this.view = videosView;
        this.videoRepository = videoRepository;
    }

    public void loadVideos() {
        VideosView videosView = this.view;
        if (videosView != null) {
            videosView.setLoading(true);
        }
        if (videosView != null) {
            ((VideoRepositoryImpl) this.videoRepository).getVideos().observe(videosView, new VideosListObserver(videosView));
        }
    }
}
