/*
 * Zero-argument lambda that builds a new CaptchaDialog for the activity on each call. It passes a
 * DownloadRequestHandler that points back to this factory, so the handler can reach the activity's
 * presenter.
 */
package app.remote;

import app.dialog.CaptchaDialog;

public final class DownloadDialogFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

	public final com.pelsanex.vkvideodownloader.VideoActivity activity;

	@Override
	public Object invoke() {

		com.pelsanex.vkvideodownloader.VideoActivity videoActivity = this.activity;
		DownloadRequestHandler requestHandler = new DownloadRequestHandler(this);
		return new CaptchaDialog(videoActivity, requestHandler);
	}

	public DownloadDialogFactory(com.pelsanex.vkvideodownloader.VideoActivity videoActivity) {
		super(0);
		this.activity = videoActivity;
	}
}
