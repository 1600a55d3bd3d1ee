package unnamed;

import app.albums.MainView;
import app.albums.VideoPresenter2;
import app.remote.VideoPanelFactory;

import com.pelsanex.vkvideodownloader.VideoActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The album dialog's buttons: kind 0 cancels, kind 1 adds the video to the ticked albums. Both
 * clear the ticked albums and close the dialog. Any other kind throws.
 */
public final class VideoPanelCallback extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public VideoPanelCallback(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        VideoActivity activity = ((VideoPanelFactory) this.target).activity;
        VideoPresenter2 presenter = (VideoPresenter2) activity.getPresenter();
        if (i == 1) {
            presenter.addToAlbums(new ArrayList<>(VideoActivity.getVideoInAlbums(activity)));
        } else if (i != 0) {
            throw null;
        }
        VideoActivity.getVideoInAlbums(activity).clear();
        MainView mainView = presenter.view;
        if (mainView != null) {
            mainView.hideAlbumDialog();
        }
        return Unit.INSTANCE;
    }
}
