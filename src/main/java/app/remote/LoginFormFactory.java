/*
 * Builds a new CaptchaDialog for the LogInActivity on each invoke. Its submit callback is a
 * CaptchaSidSubmitAction that reaches the presenter through this factory's activity field.
 */
package app.remote;

import app.dialog.CaptchaDialog;

import com.pelsanex.vkvideodownloader.LogInActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginFormFactory extends Lambda implements Function0 {

	public final LogInActivity activity;

	@Override
	public Object invoke() {
		return new CaptchaDialog(activity, new CaptchaSidSubmitAction(this));
	}

	public LoginFormFactory(LogInActivity activity) {
		super(0);

		this.activity = activity;
	}
}
