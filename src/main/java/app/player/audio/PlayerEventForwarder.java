/*
 * Relays each ExoPlayer event to every listener the PlaybackPlayer returns from getListeners, in
 * that collection's order, with the arguments unchanged. onPlayerStateChanged is the exception:
 * its playWhenReady value is replaced so that a player paused by AudioFocusListener on a transient
 * focus loss is still reported as active. That replacement uses the pausedByFocus flag that
 * AudioFocusListener maintains.
 */
package app.player.audio;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;

public final class PlayerEventForwarder implements Player.EventListener {
    /**
     * Supplies the listener collection and, for state changes, the exoPlayer and pausedByFocus
     * values.
     */
    public final PlaybackPlayer player;

    public PlayerEventForwarder(PlaybackPlayer player) {
        this.player = player;
    }

    @Override
    public void onSeekProcessed() {
        for (Player.EventListener listener : PlaybackPlayer.getListeners(this.player)) {
            listener.onSeekProcessed();
        }
    }

    @Override
    public void onPositionDiscontinuity(int value) {
        for (Player.EventListener listener : PlaybackPlayer.getListeners(this.player)) {
            listener.onPositionDiscontinuity(value);
        }
    }

    @Override
    public void onTimelineChanged(Timeline source, Object data, int code) {
        for (Player.EventListener listener : PlaybackPlayer.getListeners(this.player)) {
            listener.onTimelineChanged(source, data, code);
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray first, TrackSelectionArray second) {
        for (Player.EventListener listener : PlaybackPlayer.getListeners(this.player)) {
            listener.onTracksChanged(first, second);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException value) {
        // Errors are only passed on; no recovery or state change happens here.
        for (Player.EventListener listener : PlaybackPlayer.getListeners(this.player)) {
            listener.onPlayerError(value);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters value) {
        for (Player.EventListener listener : PlaybackPlayer.getListeners(this.player)) {
            listener.onPlaybackParametersChanged(value);
        }
    }

    @Override
    public void onLoadingChanged(boolean value) {
        for (Player.EventListener listener : PlaybackPlayer.getListeners(this.player)) {
            listener.onLoadingChanged(value);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playing, int state) {
        PlaybackPlayer player = this.player;
        // The incoming playing value is ignored. For example, an ExoPlayer paused with
        // pausedByFocus true still gives active true, and listeners see a stop only when both are
        // false.
        boolean active = player.exoPlayer.getPlayWhenReady() || player.pausedByFocus;
        for (Player.EventListener listener : PlaybackPlayer.getListeners(this.player)) {
            listener.onPlayerStateChanged(active, state);
        }
    }

    @Override
    public void onRepeatModeChanged(int value) {
        for (Player.EventListener listener : PlaybackPlayer.getListeners(this.player)) {
            listener.onRepeatModeChanged(value);
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean value) {
        for (Player.EventListener listener : PlaybackPlayer.getListeners(this.player)) {
            listener.onShuffleModeEnabledChanged(value);
        }
    }
}
