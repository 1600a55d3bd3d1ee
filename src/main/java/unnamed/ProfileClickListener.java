/*
 * Handles the profile screen's clicks by kind: 0 acts as a back button through the hosting
 * activity, 1 opens settings and 2 opens the about screen through the presenter's view. Every
 * branch skips silently when the fragment is detached or the presenter has no view, and any other
 * kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.albums.VideoPresenter;
import app.albums.VideoView;

import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ProfileClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            androidx.fragment.app.FragmentActivity activity = ((ProfileFragment) this.target).getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (i == 1) {
            VideoView videoView = ((VideoPresenter) ((ProfileFragment) this.target).getPresenter()).view;
            if (videoView != null) {
                videoView.openSettings();
            }
        } else if (i != 2) {
            throw null;
        } else {
            VideoView videoView = ((VideoPresenter) ((ProfileFragment) this.target).getPresenter()).view;
            if (videoView != null) {
                videoView.openAbout();
            }
        }
    }
}
