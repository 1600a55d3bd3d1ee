// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.source.TrackGroupArray), which cannot be had here.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
