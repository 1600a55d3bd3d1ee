/*
 * Runs MobileAds.initialize as an AsyncTask in the background and returns nothing. It keeps only
 * the application context, not the activity, so the task holds no reference to the activity while
 * it runs.
 */
package app.core.remote.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.MobileAds;

/**
 * Start-up work of the main screen that need not hold up its first frame: initialising the ads
 * SDK off the main thread.
 */
public final class LoadingOnFrameView extends AsyncTask<Void, Void, Void> {
    public final Context context;

    public LoadingOnFrameView(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    @Override
    protected Void doInBackground(Void... params) {
        MobileAds.initialize(this.context);
        return null;
    }
}
