/*
 * Drives the video page. It loads one video by owner and video id, shows its files and owner, and
 * runs the page's menu actions: sharing, adding to albums or to own videos, deleting and liking.
 * Network replies come back through separate callback classes that read and write this presenter's
 * video and view fields, which is why those fields are public and getVideo exists. Calls that
 * touch the video need it set first, either by VideoInfoCallback or by setVideo.
 */
package app.albums;

import app.auth.LoginStatus;
import app.api2.ApiModule;
import app.data.model.Album;
import app.data.model.CaptchaError;
import app.data.model.Likes;
import app.data.model.Video;
import app.data.model.VideoFile;
import app.data.model.VideoFileType;
import app.auth.repository.AlbumRepository;
import app.auth.repository.AlbumRepositoryImpl;
import com.pelsanex.data.repository.PreferenceStore;
import app.auth.repository.VideoRepository;
import app.auth.repository.VideoRepositoryImpl;

import com.pelsanex.vkvideodownloader.R;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoPresenter2 implements VideoPresenterContract {
    public final AlbumRepository albumRepository;
    /**
     * Null until a video reply arrives or setVideo runs; the action and album methods use it
     * without a null check.
     */
    public Video video;
    /**
     * Every view call re-reads this field and checks it for null, so when the view is detached the
     * UI step is simply skipped.
     */
    public MainView view;
    public final VideoRepository videoRepository;
    /**
     * Holds the preference store, which supplies the saved quality index and the owner lookup used
     * for related profiles.
     */
    public final PreferenceStore userRepository;

    public VideoPresenter2(MainView mainView, VideoRepository videoRepository, PreferenceStore preferenceStore, AlbumRepository albumRepository) {
        this.view = mainView;
        this.videoRepository = videoRepository;
        this.userRepository = preferenceStore;
        this.albumRepository = albumRepository;
    }

    /**
     * Collects the chosen albums' ids in list order and sends one request that adds the current
     * video to all of them. An empty list still sends a request, with no ids.
     */
    public void addToAlbums(List<Album> list) {
        List arrayList = new ArrayList();
        Iterator<Album> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(it.next().id));
        }
        VideoRepository videoRepository = this.videoRepository;
        String valueOf = String.valueOf(this.video.ownerId);
        String valueOf2 = String.valueOf(this.video.id);
        VideoRepositoryImpl videoRepositoryImpl = (VideoRepositoryImpl) videoRepository;
        videoRepositoryImpl.api.addVideoToAlbum(null, null, arrayList, valueOf, valueOf2).enqueue(new FriendsCallback(this));
    }

    /**
     * If the view reports that playback is running, the tap goes through togglePlayback, which
     * stops it; otherwise startPlayback begins it. With no view nothing happens.
     */
    public void onPlayClicked() {
        MainView mainView = this.view;
        if (mainView != null && mainView.isPlaying()) {
            togglePlayback();
            return;
        }
        mainView = this.view;
        if (mainView != null) {
            mainView.startPlayback();
        }
    }

    public void loadVideoState() {
        MainView mainView = this.view;
        if (mainView != null) {
            // The request key joins owner id and video id with an underscore; for example, owner
            // 12 and video 34 give "12_34".
            String str = mainView.getOwnerId() + "_" + mainView.getVideoId();
            MainView mainView2 = this.view;
            if (mainView2 != null) {
                // Loading is on, controls are off and content is hidden until VideoInfoCallback
                // either shows the video or leaves the page disabled.
                mainView2.setLoading(true);
            }
            mainView2 = this.view;
            if (mainView2 != null) {
                mainView2.setControlsEnabled(false);
            }
            mainView2 = this.view;
            if (mainView2 != null) {
                mainView2.setContentVisible(false);
            }
            ((VideoRepositoryImpl) this.videoRepository).api.getVideos(null, str, null, 1, 0L, true).enqueue(new VideoInfoCallback(this));
            // Album membership is requested at the same time as the video info, with the video id
            // before the owner id.
            loadAlbumsOfVideo(mainView.getVideoId(), mainView.getOwnerId());
        }
    }

    /**
     * Enables controls, reveals the content and displays the video, then adds every EXTERNAL file
     * to the view separately.
     */
    public final void showVideo(Video video) {
        MainView mainView = this.view;
        if (mainView != null) {
            mainView.setControlsEnabled(true);
        }
        mainView = this.view;
        if (mainView != null) {
            mainView.setContentVisible(true);
        }
        mainView = this.view;
        if (mainView != null) {
            mainView.displayVideo(video);
        }
        // The saved quality is used as an index into the video's file list.
        int selectedIndex = this.userRepository.settings.getSelectedQuality();
        for (VideoFile videoFile : video.getFiles()) {
            if (videoFile.type == VideoFileType.EXTERNAL) {
                MainView mainView2 = this.view;
                if (mainView2 != null) {
                    mainView2.addExternalFile(videoFile);
                }
            }
        }
        MainView mainView2;
        // An index past the end falls back to the last file: with three files and a saved index of
        // 5, file 2 is selected and scrolled to. With no files, no current file is set.
        if (video.getFiles().size() > selectedIndex) {
            VideoFile videoFile2 = (VideoFile) video.getFiles().get(selectedIndex);
            mainView2 = this.view;
            if (mainView2 != null) {
                mainView2.setCurrentFile(videoFile2);
            }
            mainView2 = this.view;
            if (mainView2 != null) {
                mainView2.setSelectedIndex(selectedIndex);
            }
            mainView2 = this.view;
            if (mainView2 != null) {
                mainView2.scrollToIndex(selectedIndex);
            }
        } else if (!video.getFiles().isEmpty()) {
            VideoFile videoFile3 = (VideoFile) video.getFiles().get(video.getFiles().size() - 1);
            mainView2 = this.view;
            if (mainView2 != null) {
                mainView2.setCurrentFile(videoFile3);
            }
            mainView2 = this.view;
            if (mainView2 != null) {
                mainView2.setSelectedIndex(video.getFiles().size() - 1);
            }
            mainView2 = this.view;
            if (mainView2 != null) {
                mainView2.scrollToIndex(video.getFiles().size() - 1);
            }
        }
    }

    /**
     * The play or pause icon follows the new state, and controls are enabled only while playback
     * is stopped.
     */
    public void setPlaying(boolean z) {
        MainView mainView;
        if (z) {
            mainView = this.view;
            if (mainView != null) {
                mainView.showPauseIcon();
            }
        } else {
            mainView = this.view;
            if (mainView != null) {
                mainView.showPlayIcon();
            }
        }
        mainView = this.view;
        if (mainView != null) {
            mainView.setControlsEnabled(z ^ true);
        }
    }

    /**
     * Flips playback based on the view's own isPlaying value and reports the new state through
     * setPlayingState: true after starting, false after stopping.
     */
    public void togglePlayback() {
        MainView mainView = this.view;
        if (mainView != null) {
            boolean z = false;
            MainView mainView2;
            boolean isPlaying = mainView.isPlaying();
            if (isPlaying) {
                mainView2 = this.view;
                if (mainView2 != null) {
                    mainView2.showPlayIcon();
                }
                mainView2 = this.view;
                if (mainView2 != null) {
                    mainView2.stopPlayer();
                }
            } else {
                mainView2 = this.view;
                if (mainView2 != null) {
                    mainView2.startPlayer();
                }
                mainView2 = this.view;
                if (mainView2 != null) {
                    mainView2.showPauseIcon();
                }
                z = true;
            }
            mainView.setPlayingState(z);
        }
    }

    /**
     * Reads the whole error body as JSON into a CaptchaError; reading it can throw IOException,
     * which the caller must handle. Only the NEED_CAPTCHA status changes the view, by showing the
     * captcha image and storing its sid. If the image or sid is missing in that case, a
     * NullPointerException is thrown.
     */
    public final void handleCaptchaError(ResponseBody responseBody) throws IOException {
        CaptchaError captchaError = (CaptchaError) ApiModule.getGson().fromJson(responseBody.string(), CaptchaError.class);
        LoginStatus status = captchaError.status;
        switch (status) {
            case NEED_CAPTCHA: {
                MainView mainView = this.view;
                if (mainView != null) {
                    String str = captchaError.captchaImg;
                    if (str == null) {
                        throw new NullPointerException();
                    }
                    mainView.showCaptchaImage(str);
                }
                MainView mainView2 = this.view;
                if (mainView2 != null) {
                    String str2 = captchaError.captchaSid;
                    if (str2 == null) {
                        throw new NullPointerException();
                    }
                    mainView2.setCaptchaSid(str2);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The first parameter is the video id and the second is the owner id. They are passed to the
     * API in owner-then-video order, and FriendsListCallback receives the reply.
     */
    public final void loadAlbumsOfVideo(String str, String str2) {
        AlbumRepositoryImpl albumRepositoryImpl = (AlbumRepositoryImpl) this.albumRepository;
        albumRepositoryImpl.api.getAlbumsByVideo(null, str2, str, 0).enqueue(new FriendsListCallback(this));
    }

    public void onActionSelected(int i) {
        switch (i) {
            // Shares the title together with a formatted text that receives the title and a link
            // built from the owner id, an underscore and the video id.
            case R.id.add_button: {
                MainView mainView = this.view;
                if (mainView != null) {
                    String title = this.video.getTitle();
                    String[] strArr = new String[2];
                    String title2 = this.video.getTitle();
                    strArr[0] = title2;
                    StringBuilder newBuilder = new StringBuilder("https://vk.com/video?z=video");
                    StringBuilder builder = newBuilder.append(this.video.ownerId).append('_');
                    strArr[1] = builder.append(this.video.id).toString();
                    mainView.shareVideo(title, mainView.getString(R.string.shared_with_vt, strArr));
                }
                break;
            }
            case R.id.add_to_album: {
                MainView mainView = this.view;
                if (mainView != null) {
                    mainView.showAlbumDialog();
                }
                MainView mainView2 = this.view;
                if (mainView2 != null) {
                    // The view, as lifecycle owner, observes all albums. Through
                    // AddToAlbumObserver, each list it receives is shown and then triggers
                    // loadAlbumsOfVideo.
                    this.albumRepository.getAlbums(null).observe(mainView2, new AddToAlbumObserver(mainView2, this));
                }
                break;
            }
            case R.id.add_to_videos: {
                VideoRepository videoRepository = this.videoRepository;
                String valueOf = String.valueOf(this.video.ownerId);
                String valueOf2 = String.valueOf(this.video.id);
                VideoRepositoryImpl videoRepositoryImpl = (VideoRepositoryImpl) videoRepository;
                // This is the same add request as in addToAlbums, but with a fixed album argument
                // of -2 and no id list.
                videoRepositoryImpl.api.addVideoToAlbum(null, String.valueOf(-2), null, valueOf, valueOf2).enqueue(new CountersCallback(this));
                break;
            }
            case R.id.delete_from_videos: {
                VideoRepository videoRepository2 = this.videoRepository;
                String valueOf2 = String.valueOf(this.video.ownerId);
                String valueOf3 = String.valueOf(this.video.id);
                VideoRepositoryImpl videoRepositoryImpl = (VideoRepositoryImpl) videoRepository2;
                // Removes the current video by owner id and video id; CaptchaCallback handles the
                // reply.
                videoRepositoryImpl.api.deleteVideo(null, valueOf2, valueOf3).enqueue(new CaptchaCallback(this));
                break;
            }
            case R.id.like_button: {
                Video video5 = this.video;
                Likes likes = video5.likes;
                // When a likes object exists and is not yet liked, a like is sent through the
                // repository. Otherwise, including when likes is null, the like is removed, and
                // LikeCallback clears the flag on success.
                if (likes != null && !likes.userLikes) {
                    String str = String.valueOf(video5.ownerId);
                    String valueOf3 = String.valueOf(this.video.id);
                    ((VideoRepositoryImpl) this.videoRepository).likeVideo(str, valueOf3, null, null).enqueue(new PhotoCallback(this));
                    break;
                }
                String str = String.valueOf(this.video.ownerId);
                String valueOf3 = String.valueOf(this.video.id);
                VideoRepositoryImpl videoRepositoryImpl = (VideoRepositoryImpl) this.videoRepository;
                videoRepositoryImpl.api.deleteLike("video", str, valueOf3, null, null).enqueue(new LikeCallback(this));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the video and shows it directly, without a network reply, leaving controls enabled
     * and content visible.
     */
    public void setVideo(Video video) {
        this.video = video;
        MainView mainView = this.view;
        if (mainView != null) {
            mainView.setControlsEnabled(true);
        }
        showVideo(video);
        MainView mainView2 = this.view;
        if (mainView2 != null) {
            mainView2.setContentVisible(true);
        }
    }

    /**
     * Static accessor that the callback classes use to read the current video.
     */
    public static final Video getVideo(VideoPresenter2 videoPresenter2) {
        return videoPresenter2.video;
    }
}
