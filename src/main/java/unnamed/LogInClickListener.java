/*
 * Handles the two buttons of the login activity: kind 0 asks the LoginPresenter to start the
 * login, kind 1 calls the activity's second-button handler. Any other kind throws a
 * NullPointerException when clicked.
 */
package unnamed;

import android.view.View;

import app.albums.LoginPresenter;

import com.pelsanex.vkvideodownloader.LogInActivity;

public final class LogInClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LogInClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((LoginPresenter) ((LogInActivity) this.target).getPresenter()).onLoginClick();
        } else if (i != 1) {
            throw null;
        } else {
            ((LogInActivity) this.target).onSecondButtonClick();
        }
    }
}
