/*
 * Declares everything the video presenter and its reply callbacks read from the video screen or
 * draw on it: ids, playback, file choice, likes, captcha, sharing, albums and download. Extending
 * LifecycleOwner lets LiveData album lists be observed with the screen as owner, so they stop when
 * it is destroyed.
 */
package app.albums;

import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagedList;

import app.data.model.Album;
import app.data.model.Likes;
import app.data.model.Owner;
import app.data.model.Video;
import app.data.model.VideoFile;

import java.util.List;

/**
 * The video screen. The presenter and its callbacks drive it; the album lists are observed for as
 * long as its lifecycle lasts.
 */
public interface MainView extends LifecycleOwner {
    String getOwnerId();

    String getVideoId();

    String getCaptchaSid();

    /**
     * Has the same shape as Android's Context.getString, so an activity can satisfy it with its
     * own inherited method.
     */
    String getString(int resId, Object... formatArgs);

    void setLoading(boolean loading);

    void setVideoLoading(boolean loading);

    void setControlsEnabled(boolean enabled);

    void setContentVisible(boolean visible);

    void displayVideo(Video video);

    void displayOwner(Owner owner);

    /**
     * PhotoCallback calls this after every like reply, success or failure, with the video's
     * current Likes.
     */
    void showLikes(Likes likes);

    void addExternalFile(VideoFile file);

    void setCurrentFile(VideoFile file);

    void showFormat(VideoFile file);

    int getSelectedIndex();

    void setSelectedIndex(int index);

    void scrollToIndex(int index);

    boolean isPlaying();

    void startPlayback();

    void startPlayer();

    void stopPlayer();

    void setPlayingState(boolean playing);

    void showPlayIcon();

    void showPauseIcon();

    void showCaptchaImage(String captchaImg);

    void setCaptchaSid(String captchaSid);

    void shareVideo(String title, String text);

    void shareLink(String link);

    void showAlbumDialog();

    void setAlbumsLoading(boolean loading);

    void showAlbums(PagedList<Album> albums);

    /**
     * Ticks the albums, by id, that already hold the video.
     */
    void showVideoAlbums(List<Integer> albumIds);

    void setDownloadEnabled(boolean enabled);

    void startDownload(Video video);
}
