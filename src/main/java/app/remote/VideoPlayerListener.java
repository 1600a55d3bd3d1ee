/*
 * ExoPlayer event listener that asks the activity's player view to lay itself out again each time
 * playback becomes ready.
 */
package app.remote;

import com.pelsanex.vkvideodownloader.VideoActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoPlayerListener extends Player.DefaultEventListener {
    public final VideoActivity activity;

    public VideoPlayerListener(VideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // State 3 is the player's ready state; forceLayout only marks the view for a new layout
        // pass and does not measure at once.
        if (playbackState == 3) { // STATE_READY
            ((PlayerView) activity.findCachedViewById(ViewIds.video_exo_player)).forceLayout();
        }
    }
}
