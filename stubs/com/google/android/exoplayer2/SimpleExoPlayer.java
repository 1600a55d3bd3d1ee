// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.SimpleExoPlayer), which cannot be had here:
// it decodes nothing, but keeps playWhenReady, volume and playback state and tells its listeners.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private float volume = 1f;
    private int playbackState = STATE_IDLE;

    protected SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        playbackState = STATE_READY;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void release() {
        listeners.clear();
        playbackState = STATE_IDLE;
    }
}
