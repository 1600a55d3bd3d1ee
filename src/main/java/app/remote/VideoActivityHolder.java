/*
 * Picasso calls back into this target once a load finishes. Only a successful load changes the UI,
 * while failure and the preparing phase leave the current background as it is.
 */
package app.remote;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.pelsanex.vkvideodownloader.VideoActivity;

/**
 * Picasso target that shows the loaded image behind the activity's video player.
 */
public final class VideoActivityHolder implements Target {
    public final VideoActivity activity;

    public VideoActivityHolder(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Wrapping the bitmap with the activity's resources sets its density for the screen; the
        // player view is looked up again on each load.
        activity.findCachedViewById(ViewIds.video_exo_player).setBackground(new BitmapDrawable(activity.getResources(), bitmap));
    }

    /**
     * Nothing is shown on failure, so the player keeps any earlier background.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
