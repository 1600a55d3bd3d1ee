/*
 * Once a YouTube player is initialized, cues the video whose id is cut from the given VideoFile's
 * url; initialization failures are ignored.
 */
package app.remote

import android.os.RemoteException
import app.data.model.VideoFile
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer

class RemoteResultHandler(val source: VideoFile) : YouTubePlayer.OnInitializedListener {

    override fun onInitializationSuccess(request: YouTubePlayer.Provider?, result: YouTubePlayer?, flag: Boolean) {
        if (result != null) {
            // the id is everything after the first '='
            val id = source.url.run { substring(this.indexOf("=") + 1) }
            // With no '=' in the url, indexOf gives -1, so the id becomes the whole url; "v=abc"
            // gives "abc".
            result.cueVideo(id)
        }
    }

    override fun onInitializationFailure(request: YouTubePlayer.Provider?, response: YouTubeInitializationResult?) {

    }
}
