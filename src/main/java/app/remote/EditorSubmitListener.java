/*
 * Lets the keyboard's send action on a login field call the presenter's onLoginClick, reached
 * through the activity.
 */
package app.remote;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.albums.LoginPresenter;

import com.pelsanex.vkvideodownloader.LogInActivity;

public final class EditorSubmitListener implements TextView.OnEditorActionListener {

	public final LogInActivity activity;

	public EditorSubmitListener(LogInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionid, KeyEvent ev) {
		boolean handled = false;
		// Returning false for any other action leaves it unconsumed, so the system applies its
		// default handling.
		if (actionid == EditorInfo.IME_ACTION_SEND) {
			((LoginPresenter) activity.getPresenter()).onLoginClick();
			handled = true;
		}
		return handled;
	}
}
