// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.Timeline), which cannot be had here.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
