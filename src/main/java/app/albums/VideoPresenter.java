/*
 * Loads an owner's videos and albums for the profile screen. The presenter is itself the
 * PageLoader behind the video list, so refresh hands this to an OffsetDataSourceFactory with page
 * size 20, while the albums come from the AlbumRepository. Both lists are observed with the view
 * as lifecycle owner. The owner id set at construction is used for every page of both lists.
 */
package app.albums;

import androidx.paging.LivePagedListBuilder;

import app.api.VideoApi;
import app.auth.repository.AlbumRepository;
import app.auth.repository.OffsetDataSourceFactory;
import app.auth.repository.PageLoader;
import app.data.model.Video;
import app.data.model.VideoListResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Presenter of the profile screen: loads one owner's videos and albums. A null owner id means the
 * signed-in user.
 */
public final class VideoPresenter implements PageLoader<Video> {
    public VideoView view;
    public final VideoApi api;
    public final AlbumRepository albumRepository;
    public final String ownerId;

    public VideoPresenter(VideoView videoView, VideoApi api, AlbumRepository albumRepository, String ownerId) {
        this.view = videoView;
        this.api = api;
        this.albumRepository = albumRepository;
        this.ownerId = ownerId;
    }

    /**
     * Starts both lists again. Each call adds observers tied to the view's lifecycle; nothing
     * happens without a view.
     */
    public void refresh() {
        // The view is read once, so both lists are bound to the same screen.
        VideoView videoView = this.view;
        if (videoView != null) {
            videoView.setLoading(true);
            new LivePagedListBuilder<>(new OffsetDataSourceFactory<>(this), 20).build().observe(videoView, new VideosListObserver(videoView));
            this.albumRepository.getAlbums(this.ownerId).observe(videoView, new AlbumSelectionObserver(videoView));
        }
    }

    /**
     * One page of the owner's videos; called on the paging thread.
     */
    @Override
    public List<Video> load(int offset, int count) throws IOException {
        VideoListResponse body = this.api.getVideos(this.ownerId, null, null, count, offset, false).execute().body();
        // A null body gives an empty page; an IOException from execute is passed on to the caller.
        return body != null ? body.items : Collections.<Video>emptyList();
    }
}
