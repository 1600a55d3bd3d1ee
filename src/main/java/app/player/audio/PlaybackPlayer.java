/*
 * Puts audio focus between callers and the wrapped ExoPlayer. A play request first asks for focus,
 * a pause request reaches the player and gives focus back, and the player's own events are relayed
 * to the listeners kept here. pausedByFocus is the state these steps share: a granted request sets
 * it and a pause clears it. While it is set, getPlayWhenReady reports true even if the wrapped
 * player is paused.
 */
package app.player.audio;

import android.media.AudioManager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Wraps the player with audio focus: starting playback asks for focus, and focus changes pause,
 * duck or resume the player. Listeners added here hear the player's events through
 * PlayerEventForwarder.
 */
public final class PlaybackPlayer implements Player {
    public final AudioManager audioManager;
    public final SimpleExoPlayer exoPlayer;
    /**
     * Copy-on-write, so a listener can remove itself inside the loop in setPlayWhenReady without a
     * ConcurrentModificationException.
     */
    public final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    public boolean pausedByFocus;
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this);
    /**
     * Built once on first use and then reused, so requestAudioFocus and abandonAudioFocus receive
     * the same listener object, which is how the audio manager matches the two calls.
     */
    public final Lazy focusListener = LazyKt.lazy(new PlayerSupplier(this));

    public PlaybackPlayer(AudioManager audioManager, SimpleExoPlayer exoPlayer) {
        this.audioManager = audioManager;
        this.exoPlayer = exoPlayer;
        // Registered once here, so events the player raises reach the listeners from construction
        // on.
        exoPlayer.addListener(new PlayerEventForwarder(this));
    }

    public static boolean isPausedByFocus(PlaybackPlayer player) {
        return player.pausedByFocus;
    }

    public static void setPausedByFocus(PlaybackPlayer player, boolean pausedByFocus) {
        player.pausedByFocus = pausedByFocus;
    }

    public static SimpleExoPlayer getExoPlayer(PlaybackPlayer player) {
        return player.exoPlayer;
    }

    public static List<Player.EventListener> getListeners(PlaybackPlayer player) {
        return player.listeners;
    }

    public static AudioFocusListener getAudioFocusListener(PlaybackPlayer player) {
        return player.audioFocusListener;
    }

    /**
     * Playing starts only once focus is granted; pausing gives focus back.
     */
    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        AudioManager.OnAudioFocusChangeListener listener = (AudioManager.OnAudioFocusChangeListener) focusListener.getValue();
        if (playWhenReady) {
            // If focus is refused, nothing else happens: pausedByFocus and the player stay as they
            // were.
            if (audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                pausedByFocus = true;
                audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            }
            return;
        }
        if (pausedByFocus) {
            // The player itself is already paused, so only the listeners need to hear of it.
            pausedByFocus = false;
            for (Player.EventListener eventListener : listeners) {
                eventListener.onPlayerStateChanged(false, exoPlayer.getPlaybackState());
            }
        }
        // Reached on every pause request whatever the flag was, so each time the player is paused
        // and focus is given up.
        exoPlayer.setPlayWhenReady(false);
        audioManager.abandonAudioFocus(listener);
    }

    @Override
    public boolean getPlayWhenReady() {
        return exoPlayer.getPlayWhenReady() || pausedByFocus;
    }

    @Override
    public int getPlaybackState() {
        return exoPlayer.getPlaybackState();
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void release() {
        // Gives focus back through the same lazily built listener before the player is released.
        audioManager.abandonAudioFocus((AudioManager.OnAudioFocusChangeListener) focusListener.getValue());
        exoPlayer.release();
    }
}
