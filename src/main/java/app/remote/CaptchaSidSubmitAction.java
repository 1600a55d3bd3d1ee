/*
 * Handles text entered in the captcha dialog that LoginFormFactory builds. When the text is not
 * blank and the presenter has a view, it retries login with the view's username and password, the
 * presenter's captchaSid and the entered text. Blank input or a null view make the call a no-op
 * that returns Unit.
 */
package app.remote;

import app.albums.Credentials;
import app.albums.LoginPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CaptchaSidSubmitAction extends Lambda implements Function1 {

	public final LoginFormFactory loginFactory;

	public CaptchaSidSubmitAction(LoginFormFactory loginFormFactory) {
		super(1);

		this.loginFactory = loginFormFactory;
	}

	@Override
	public Object invoke(Object obj) {
		String s = (String) obj;
		if (s == null) {
			Intrinsics.checkParameterIsNotNull(s, "it");
			throw null;
		}
		LoginPresenter loginPresenter = (LoginPresenter) loginFactory.activity.getPresenter();
		Credentials credentials = loginPresenter.view;
		if (credentials != null) {
			CharSequence charSequence = s;
			boolean trim = kotlin.text.StringsKt.trim(charSequence).toString().length() == 0;
			if (!trim) {
				String usr = credentials.getUsername();
				String pass = credentials.getPassword();
				String sid = loginPresenter.captchaSid;
				// captchaSid must be set before the dialog submits, or an
				// UninitializedPropertyAccessException is thrown instead of logging in.
				if (sid == null) {
					Intrinsics.throwUninitializedPropertyAccessException("captchaSid");
					throw null;
				}
				loginPresenter.login(usr, pass, sid, s, null);
				return Unit.INSTANCE;
			}
		}

		return Unit.INSTANCE;
	}
}
