package app.vk.downloader;

import com.pelsanex.vkvideodownloader.VideoActivity;

/**
 * Holds the video screen for VideoLoadTask. The playlists are the album dialog's albums, so both
 * kinds act on VideoActivity's album dialog.
 */
public final class PlaylistsCallback {
    public final VideoActivity activity;

    public PlaylistsCallback(VideoActivity activity) {
        this.activity = activity;
    }
}
