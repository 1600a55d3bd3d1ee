/*
 * Kotlin zero-argument function that, each time it is invoked, returns the PlaybackPlayer's audio
 * focus listener from getAudioFocusListener.
 */
package app.player.audio;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PlayerSupplier extends Lambda implements Function0 {
    public final PlaybackPlayer player;

    @Override
    public Object invoke() {
        return PlaybackPlayer.getAudioFocusListener(this.player);
    }

    public PlayerSupplier(PlaybackPlayer player) {
        super(0);
        this.player = player;
    }
}
