/*
 * Handles text submitted for a login retry from LogInActivity. Non-blank text is passed, together
 * with the view's username and password, to the presenter's static login helper. Blank text or a
 * null view does nothing.
 */
package app.remote;

import app.albums.Credentials;
import app.albums.LoginPresenter;

import com.pelsanex.vkvideodownloader.LogInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CaptchaSubmitAction extends Lambda implements Function1 {

	public final LogInActivity activity;

	public CaptchaSubmitAction(LogInActivity activity) {
		super(1);

		this.activity = activity;
	}

	@Override
	public Object invoke(Object obj) {
		String s = (String) obj;
		if (s == null) {
			Intrinsics.checkParameterIsNotNull(s, "it");
			throw null;
		}
		LoginPresenter loginPresenter = (LoginPresenter) activity.getPresenter();
		Credentials credentials = loginPresenter.view;
		if (credentials != null) {
			CharSequence charSequence = s;
			boolean trim = kotlin.text.StringsKt.trim(charSequence).toString().length() == 0;
			if (!trim) {
				String usrbk = credentials.getUsername();
				String passbk = credentials.getPassword();
				// This goes through the static overload rather than the instance login, with null
				// where CaptchaSidSubmitAction passes the captcha sid.
				LoginPresenter.login(loginPresenter, usrbk, passbk, null, null, s, 12);
				return Unit.INSTANCE;
			}
		}

		return Unit.INSTANCE;
	}
}
