/*
 * Pauses, ducks or resumes a PlaybackPlayer's ExoPlayer as audio focus changes, sharing the
 * pausedByFocus flag with PlayerEventForwarder, which reports a focus pause as still playing.
 */
package app.player.audio;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final PlaybackPlayer player;

    public AudioFocusListener(PlaybackPlayer player) {
        this.player = player;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // The codes are AudioManager's: -3 is a loss that allows ducking, -2 a transient loss, -1
        // a loss and 1 a gain; any other code is ignored.
        if (focusChange != -3) {
            if (focusChange != -2) {
                if (focusChange != -1) {
                    if (focusChange == 1) {
                        // A gain resumes playback only after a focus pause or when playback is
                        // already running, and restores full volume; the flag is cleared either
                        // way.
                        if (PlaybackPlayer.isPausedByFocus(this.player) || PlaybackPlayer.getExoPlayer(this.player).getPlayWhenReady()) {
                            PlaybackPlayer.getExoPlayer(this.player).setPlayWhenReady(true);
                            PlaybackPlayer.getExoPlayer(this.player).setVolume(1.0f);
                        }
                        PlaybackPlayer.setPausedByFocus(this.player, false);
                        return;
                    }
                    return;
                }
                this.player.setPlayWhenReady(false);
                return;
            }
            // The flag is set before pausing so that a state callback raised by the pause already
            // sees it.
            PlaybackPlayer.setPausedByFocus(this.player, PlaybackPlayer.getExoPlayer(this.player).getPlayWhenReady());
            PlaybackPlayer.getExoPlayer(this.player).setPlayWhenReady(false);
        } else if (PlaybackPlayer.getExoPlayer(this.player).getPlayWhenReady()) {
            PlaybackPlayer.getExoPlayer(this.player).setVolume(0.2f);
        }
    }
}
