/*
 * Only logs the failure code at debug level. The class is open, so a subclass can react
 * differently.
 */
package app.core.remote;

import android.util.Log;

/**
 * Told when the main screen's ad could not be loaded.
 */
public class AdLoadListener {
    public void onAdFailedToLoad(int errorCode) {
        Log.d("AdLoadListener", "no ad loaded, error " + errorCode);
    }
}
