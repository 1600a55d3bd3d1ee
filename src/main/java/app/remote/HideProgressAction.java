/*
 * A no-argument callback that hides the LogInActivity's progress dialog when invoked and then
 * returns Unit.
 */
package app.remote;

import com.pelsanex.vkvideodownloader.LogInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideProgressAction extends Lambda implements Function0 {

	public final LogInActivity activity;

	public HideProgressAction(LogInActivity activity) {
		super(0);

		this.activity = activity;
	}

	@Override
	public Object invoke() {
		LogInActivity.getProgressDialog(activity).hide();
		return Unit.INSTANCE;
	}
}
