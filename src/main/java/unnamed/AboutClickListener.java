/*
 * Dispatches a click on the about screen to one of three view actions, chosen by the kind fixed at
 * construction: 0 opens the privacy policy, 1 opens the other-apps listing and 2 sends feedback by
 * email. The target must be the about fragment whose presenter is a LogoutPresenter, and each
 * branch does nothing while that presenter has no view attached.
 */
package unnamed;

import android.view.View;

import app.albums.AboutView;
import app.albums.LogoutPresenter;

import com.pelsanex.vkvideodownloader.fragment.AboutFragment;

public final class AboutClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AboutClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AboutView aboutView;
        int i = this.kind;
        if (i == 0) {
            aboutView = ((LogoutPresenter) ((AboutFragment) this.target).getPresenter()).view;
            if (aboutView != null) {
                aboutView.openPrivacyPolicy();
            }
        } else if (i == 1) {
            aboutView = ((LogoutPresenter) ((AboutFragment) this.target).getPresenter()).view;
            if (aboutView != null) {
                aboutView.openMoreApps();
            }
        } else if (i != 2) {
            // Kinds outside 0 to 2 fail here, since throw null raises a NullPointerException.
            throw null;
        } else {
            aboutView = ((LogoutPresenter) ((AboutFragment) this.target).getPresenter()).view;
            if (aboutView != null) {
                aboutView.sendFeedbackEmail();
            }
        }
    }
}
