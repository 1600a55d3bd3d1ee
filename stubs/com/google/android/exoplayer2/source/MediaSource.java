// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.source.MediaSource), which cannot be had here.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
