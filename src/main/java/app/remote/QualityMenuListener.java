/*
 * Popup menu handler that maps the chosen quality item to one entry of a list of video files, then
 * starts a download of that file's URL under the video's title. The list is read by fixed index,
 * from 4 for 1080p down to 1 for 360p, so it must hold at least five files for every item to work.
 */
package app.remote;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.data.model.Video;
import app.data.model.VideoFile;

import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.VideoActivity;

import java.util.List;

public final class QualityMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoActivity activity;
    public final Video videoInfo;
    public final List formats;

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Object quality;
        VideoActivity activity = this.activity;
        String videoTitle = videoInfo.getTitle();
        // Any item id not matched below falls to index 0; for example, the 720p item reads index
        // 3.
        switch (it.getItemId()) {
            case R.id.download_quality_1080p:
                quality = this.formats.get(4);
                break;
            case R.id.download_quality_720p:
                quality = this.formats.get(3);
                break;
            case R.id.download_quality_480p:
                quality = this.formats.get(2);
                break;
            case R.id.download_quality_360p:
                quality = this.formats.get(1);
                break;
            default:
                quality = this.formats.get(0);
        }

        // The cast fails if the chosen element is not a VideoFile; returning true marks the click
        // as handled.
        VideoActivity.startDownload(activity, videoTitle, ((VideoFile) quality).url);
        return true;
    }

    public QualityMenuListener(VideoActivity activity, Video videoInfo, List formats) {
        this.activity = activity;
        this.videoInfo = videoInfo;
        this.formats = formats;
    }
}
