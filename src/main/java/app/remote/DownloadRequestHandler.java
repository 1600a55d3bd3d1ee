/*
 * Receives the captcha text and, only when the presenter's view exists and the text is not blank,
 * sends likeVideo for the presenter's current video. The request carries the view's captcha sid
 * and the entered text, and a PhotoCallback built on the same presenter handles the reply.
 */
package app.remote;

import app.albums.MainView;
import app.albums.VideoPresenter2;
import app.auth.repository.VideoRepository;
import app.auth.repository.VideoRepositoryImpl;
import app.data.model.MediaItem;

/**
 * Handles the captcha text from CaptchaDialog and resends the interrupted like with the sid and key.
 */
public final class DownloadRequestHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

	public final DownloadDialogFactory parent;

	@Override
	public Object invoke(Object obj) {
		String captcha = (String) obj;
		if (captcha != null) {
			VideoPresenter2 videoPresenter = (VideoPresenter2) this.parent.activity.getPresenter();
			MainView mainView = videoPresenter.view;
			// Without a view, nothing is sent and Unit is returned.
			if (mainView != null) {
				boolean isblank = false;
				// Input such as "   " trims to an empty string, so no request is made.
				if (kotlin.text.StringsKt.trim(captcha).toString().length() == 0) {
					isblank = true;
				}
				if (isblank)
					return kotlin.Unit.INSTANCE;
				VideoRepository videoDownloader = videoPresenter.videoRepository;
				MediaItem mediaItem = videoPresenter.video;
				// If video was never set, the Kotlin helper throws before any request is built.
				if (mediaItem == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("video");
					throw null;
				}
				// ownerId and id are turned into strings with String.valueOf before the call.
				String heightText = String.valueOf(mediaItem.ownerId);
				MediaItem sameItem = videoPresenter.video;
				if (sameItem == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("video");
					throw null;
				}
				String widthText = String.valueOf(sameItem.id);
				String videoTitle = mainView.getCaptchaSid();
				videoDownloader.likeVideo(heightText, widthText, videoTitle, captcha).enqueue(new app.albums.PhotoCallback(videoPresenter));
				return kotlin.Unit.INSTANCE;
			}
			return kotlin.Unit.INSTANCE;
		}
		// A null argument fails Kotlin's parameter check for the name it.
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(captcha, "it");
		throw null;
	}

	public DownloadRequestHandler(DownloadDialogFactory downloadDialogFactory) {
		super(1);
		this.parent = downloadDialogFactory;
	}
}
