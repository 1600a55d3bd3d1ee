// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.trackselection.TrackSelectionArray), which cannot be had here.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
