// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which cannot
// be had here. The app reads no value of this enum.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
