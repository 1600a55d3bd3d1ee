package app.remote;

import app.albums.MainView;
import app.albums.VideoPresenter;
import app.data.VideoDownloader;
import app.data.VideoDownloaderImpl;
import app.media.MediaItem;

/**
 * Handles the captcha text from CaptchaDialog and submits the current video for download.
 */
public final class DownloadRequestHandler extends d.b.b.h_2 implements d.b.a.b_2 {

	public final DownloadDialogFactory parent;

	@Override
	public Object a(Object obj) {
		String captcha = (String) obj;
		if (captcha != null) {
			VideoPresenter videoPresenter = (VideoPresenter) this.parent.activity.getPresenter();
			MainView mainView = videoPresenter.view;
			// With no view attached, nothing happens and d.m.a is returned.
			if (mainView != null) {
				boolean isblank = false;
				// Empty text after d.f.f_2.c submits nothing; the raw captcha, not this result, is
				// passed on.
				if (d.f.f_2.c(captcha).toString().length() == 0) {
					isblank = true;
				}
				if (isblank)
					return d.m.a;
				VideoDownloader videoDownloader = videoPresenter.videoRepository;
				MediaItem mediaItem = videoPresenter.currentVideo;
				if (mediaItem == null) {
					d.b.b.g_2.b("video");
					throw null;
				}
				String heightText = String.valueOf(mediaItem.height);
				MediaItem sameItem = videoPresenter.currentVideo;
				if (sameItem == null) {
					d.b.b.g_2.b("video");
					throw null;
				}
				String widthText = String.valueOf(sameItem.width);
				String videoTitle = mainView.getVideoTitle();
				((VideoDownloaderImpl) videoDownloader).submit(heightText, widthText, videoTitle, captcha);
				return d.m.a;
			}
			return d.m.a;
		}
		d.b.b.g_2.a("it");
		throw null;
	}

	public DownloadRequestHandler(DownloadDialogFactory downloadDialogFactory) {
		super(1);
		this.parent = downloadDialogFactory;
	}
}
