// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.ExoPlayerFactory), which cannot be had here.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer();
    }
}
