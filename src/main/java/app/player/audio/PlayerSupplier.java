package app.player.audio;

import d.b.b.h_2;

import d.b.a.a_2;

public final class PlayerSupplier extends h_2 implements a_2 {
    public final PlaybackPlayer player;

    /**
     * Each call returns the player's AudioFocusListener.
     */
    @Override
    public Object a() {
        return PlaybackPlayer.getAudioFocusListener(this.player);
    }

    public PlayerSupplier(PlaybackPlayer player) {
        super(0);
        this.player = player;
    }
}
