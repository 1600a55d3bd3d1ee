// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.ExoPlaybackException), which cannot be had here.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
}
