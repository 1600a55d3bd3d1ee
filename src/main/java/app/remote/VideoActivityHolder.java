package app.remote;

import c.e.a.Q;

import com.pelsanex.vkvideodownloader.VideoActivity;

/**
 * Holds the activity given at construction and adds no behaviour of its own.
 */
public final class VideoActivityHolder implements Q {
    public final VideoActivity activity;

    public VideoActivityHolder(VideoActivity activity) {
        this.activity = activity;
    }
}
