/*
 * Handles two video-screen buttons: kind 0 asks the presenter to load the video state, kind 1
 * shares a link to the current video. Other kinds throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.albums.MainView;
import app.albums.VideoPresenter2;

import com.pelsanex.vkvideodownloader.VideoActivity;

public final class VideoActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VideoActivityClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((VideoPresenter2) ((VideoActivity) this.target).getPresenter()).loadVideoState();
        } else if (i != 1) {
            throw null;
        } else {
            MainView mainView = ((VideoPresenter2) ((VideoActivity) this.target).getPresenter()).view;
            if (mainView != null) {
                // The link joins the view's owner id and video id with an underscore; for example,
                // owner 12 and video 34 give a link ending in "video12_34".
                mainView.shareLink("https://vk.com/video?z=video" + mainView.getOwnerId() + "_" + mainView.getVideoId());
            }
        }
    }
}
