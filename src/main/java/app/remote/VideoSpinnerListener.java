/*
 * Spinner selection handler that shows the file at the chosen position of the presenter's current
 * video and stores that position as the selected index in the presenter's view. The view may be
 * null, so each view call is guarded, while the video must already be set.
 */
package app.remote;

import android.view.View;
import android.widget.AdapterView;

import app.data.model.Video;
import app.data.model.VideoFile;
import app.albums.MainView;
import app.albums.VideoPresenter2;

import com.pelsanex.vkvideodownloader.VideoActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final VideoActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        VideoPresenter2 presenter = (VideoPresenter2) this.activity.getPresenter();
        Video currentVideo = presenter.video;
        // An unset video raises Kotlin's uninitialized-property error naming video; the throw
        // after it is never reached.
        if (currentVideo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }

        List formats = currentVideo.getFiles();
        MainView videoView = presenter.view;
        if (videoView != null) {
            // The spinner position indexes the video's file list directly, so the spinner entries
            // must be in the same order as the files.
            VideoFile format = (VideoFile) formats.get(position);
            videoView.showFormat(format);
        }

        videoView = presenter.view;
        if (videoView != null) {
            videoView.setSelectedIndex(position);
        }

        // The view is read again before each step, and the index just stored is read back and set
        // once more.
        videoView = presenter.view;
        if (videoView != null) {
            int index = videoView.getSelectedIndex();
            videoView.setSelectedIndex(index);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public VideoSpinnerListener(VideoActivity activity) {
        this.activity = activity;
    }
}
