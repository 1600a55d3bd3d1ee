/*
 * A no-argument callback that hides the video activity's progress view and returns Unit. Kind 0
 * stops there, while kind 1 then passes the activity's playlists to the presenter's addToAlbums.
 * The target is a VideoPanelFactory whose activity field supplies the views and the presenter, and
 * any other kind throws a NullPointerException.
 */
package unnamed;

import app.remote.VideoPanelFactory;
import app.albums.VideoPresenter2;

import com.pelsanex.vkvideodownloader.VideoActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class VideoLoadTask extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public VideoLoadTask(int i, Object obj) {
        // The arity of zero passed to Lambda matches Function0's no-argument invoke.
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override // d.b.a.a_2
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            VideoActivity.getProgressView(((VideoPanelFactory) this.target).activity).hide();
        } else if (i != 1) {
            throw null;
        } else {
            VideoActivity.getProgressView(((VideoPanelFactory) this.target).activity).hide();
            VideoPresenter2 presenter = ((VideoPanelFactory) this.target).activity.getPresenter();
            List playlists = VideoActivity.getPlaylists(((VideoPanelFactory) this.target).activity);
            ((VideoPresenter2) presenter).addToAlbums(playlists);
        }
        return kotlin.Unit.INSTANCE;
    }
}
