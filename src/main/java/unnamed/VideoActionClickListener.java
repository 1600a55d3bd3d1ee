/*
 * Dispatches the video activity's controls by kind to the VideoPresenter2 presenter or to the
 * activity's dialogs. Kinds 0 and 1 pass the clicked view's id to onActionSelected, so one
 * listener class can serve several action buttons. Kinds 2 and 6 show the quality and playlist
 * dialogs, 3 toggles playback, 4 starts a download and 5 starts play. Kinds 0, 5 and 6 also report
 * a user action and record it with the action tracker.
 */
package unnamed;

import android.view.View;

import app.data.model.Video;
import app.albums.MainView;
import app.albums.VideoPresenter2;
import app.vk.downloader.util.ActionTracker;

import com.pelsanex.vkvideodownloader.VideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VideoActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                VideoPresenter2 presenter = ((VideoActivity) this.target).getPresenter();
                ((VideoPresenter2) presenter).onActionSelected(view.getId());
                // Here the user action is reported after the action is selected, whereas kinds 5
                // and 6 report it before acting.
                VideoActivity.Companion.onUserAction();
                ActionTracker.track(true);
                return;
            }
            case 1: {
                VideoPresenter2 presenter = ((VideoActivity) this.target).getPresenter();
                ((VideoPresenter2) presenter).onActionSelected(view.getId());
                return;
            }
            case 2:
                VideoActivity.getQualityDialog((VideoActivity) this.target).show();
                return;
            case 3:
                ((VideoPresenter2) ((VideoActivity) this.target).getPresenter()).togglePlayback();
                return;
            case 4: {
                VideoPresenter2 presenter = (VideoPresenter2) ((VideoActivity) this.target).getPresenter();
                MainView mainView = presenter.view;
                if (mainView != null) {
                    // The download control is disabled first, and then the view is read again from
                    // the presenter before the download starts.
                    mainView.setDownloadEnabled(false);
                }
                mainView = presenter.view;
                if (mainView != null) {
                    // If the presenter's video was never set, the click fails with Kotlin's
                    // uninitialized-property exception naming "video" instead of starting a
                    // download.
                    Video video = presenter.video;
                    if (video != null) {
                        mainView.startDownload(video);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("video");
                        throw null;
                    }
                } else {
                    // Without an attached view nothing is downloaded.
                    return;
                }
            }
            case 5:
                VideoActivity.Companion.onUserAction();
                ActionTracker.track(true);
                ((VideoPresenter2) ((VideoActivity) this.target).getPresenter()).onPlayClicked();
                return;
            case 6:
                VideoActivity.Companion.onUserAction();
                ActionTracker.track(true);
                VideoActivity.getPlaylistDialog((VideoActivity) this.target).show();
                return;
            // Kinds outside 0 to 6 throw a NullPointerException.
            default:
                throw null;
        }
    }
}
