package app.player.audio;

import c.d.b.a.A;
import c.d.b.a.J;
import c.d.b.a.h.E;
import c.d.b.a.h_2;
import c.d.b.a.j.j;
import c.d.b.a.y;

/**
 * Relays every player event to each listener from getListeners, in that collection's order.
 * Arguments pass through unchanged, except in a(boolean, int).
 */
public final class PlayerEventForwarder implements A.b_2 {
    public final PlaybackPlayer player;

    public PlayerEventForwarder(PlaybackPlayer player) {
        this.player = player;
    }

    @Override
    public void a() {
        for (A.b_2 listener : PlaybackPlayer.getListeners(this.player)) {
            listener.a();
        }
    }

    @Override
    public void a(int value) {
        for (A.b_2 listener : PlaybackPlayer.getListeners(this.player)) {
            listener.a(value);
        }
    }

    @Override
    public void a(J source, Object data, int code) {
        for (A.b_2 listener : PlaybackPlayer.getListeners(this.player)) {
            listener.a(source, data, code);
        }
    }

    @Override
    public void a(E first, j second) {
        for (A.b_2 listener : PlaybackPlayer.getListeners(this.player)) {
            listener.a(first, second);
        }
    }

    @Override
    public void a(h_2 value) {
        for (A.b_2 listener : PlaybackPlayer.getListeners(this.player)) {
            listener.a(value);
        }
    }

    @Override
    public void a(y value) {
        for (A.b_2 listener : PlaybackPlayer.getListeners(this.player)) {
            listener.a(value);
        }
    }

    @Override
    public void a(boolean value) {
        for (A.b_2 listener : PlaybackPlayer.getListeners(this.player)) {
            listener.a(value);
        }
    }

    /**
     * The incoming playing flag is dropped. Listeners get true while j() is true or pausedByFocus
     * is set, so a pause from transient focus loss still reads as active.
     */
    @Override
    public void a(boolean playing, int state) {
        PlaybackPlayer player = this.player;
        boolean active = player.exoPlayer.j() || player.pausedByFocus;
        for (A.b_2 listener : PlaybackPlayer.getListeners(this.player)) {
            listener.a(active, state);
        }
    }

    @Override
    public void b(int value) {
        for (A.b_2 listener : PlaybackPlayer.getListeners(this.player)) {
            listener.b(value);
        }
    }

    @Override
    public void b(boolean value) {
        for (A.b_2 listener : PlaybackPlayer.getListeners(this.player)) {
            listener.b(value);
        }
    }
}
