/*
 * Zero-argument lambda that builds a new AddVideoDialog for the activity on each call. It passes
 * two VideoLoadTask instances, made with 0 and 1, and an AlbumSelectListener; each one holds this
 * factory so it can reach the activity.
 */
package app.remote;

import app.dialog.AddVideoDialog;
import com.pelsanex.vkvideodownloader.VideoActivity;
import unnamed.VideoLoadTask;

public final class VideoPanelFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

	public final VideoActivity activity;

	@Override
	public Object invoke() {

		VideoActivity videoActivity = this.activity;
		VideoLoadTask loadTask = new VideoLoadTask(0, this);

		AlbumSelectListener albSel = new AlbumSelectListener(this);

		VideoLoadTask videoQualityInitTask = new VideoLoadTask(1, this);
		return new AddVideoDialog(videoActivity, loadTask, albSel, videoQualityInitTask);
	}

	public VideoPanelFactory(VideoActivity activity) {
		super(0);
		this.activity = activity;
	}
}
