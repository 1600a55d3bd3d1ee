// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory), which cannot
// be had here.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
