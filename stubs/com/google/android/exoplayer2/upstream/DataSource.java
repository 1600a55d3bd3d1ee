// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.upstream.DataSource), which cannot be had here.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
