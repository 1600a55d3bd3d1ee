// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which cannot
// be had here. The fragment hands out a player at once; the player plays nothing and only
// remembers the video it was asked to cue.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    /** The id passed to the last cueVideo call, or null. */
    public String cuedVideoId;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId) {
                cuedVideoId = videoId;
            }
        }, false);
    }
}
