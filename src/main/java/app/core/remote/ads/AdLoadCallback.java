/*
 * Connects the ads library's load events to the app. Once the requested ad has loaded,
 * AdManager.showAd is called, and a failure's error code is forwarded unchanged to the
 * AdLoadListener. Both collaborators are fixed at construction.
 */
package app.core.remote.ads;

import app.core.remote.AdLoadListener;
import app.video.ui.ads.AdManager;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to an ad load of the manager: a loaded ad is shown, a failure goes to the listener.
 */
public final class AdLoadCallback extends AdListener {
    public final AdManager adManager;
    public final AdLoadListener listener;

    public AdLoadCallback(AdManager adManager, AdLoadListener listener) {
        this.adManager = adManager;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        this.adManager.showAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.listener.onAdFailedToLoad(errorCode);
    }
}
