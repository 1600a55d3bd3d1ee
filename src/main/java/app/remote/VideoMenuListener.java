/*
 * Popup menu handler that passes the selected item's id to the activity's presenter and always
 * reports the click as handled.
 */
package app.remote;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.albums.VideoPresenter2;

import com.pelsanex.vkvideodownloader.VideoActivity;

public final class VideoMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        // The presenter is fetched on each click rather than stored, so the one the activity holds
        // at that moment gets the action.
        VideoPresenter2 presenter = this.activity.getPresenter();
        int itemId = it.getItemId();
        presenter.onActionSelected(itemId);
        return true;
    }

    public VideoMenuListener(VideoActivity activity) {
        this.activity = activity;
    }
}
