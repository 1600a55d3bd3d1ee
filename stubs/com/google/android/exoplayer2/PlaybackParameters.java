// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.PlaybackParameters), which cannot be had here.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
