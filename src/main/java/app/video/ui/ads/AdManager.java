/*
 * Wraps one interstitial ad and an ads consent dialog around the given activity. The constructor
 * fixes the ad unit. load attaches the caller's callback as the ad listener and starts a request.
 * showAd displays an ad only once that request has finished loading, so load must come first.
 * requestConsent builds an OK/Cancel dialog whose buttons report to a ConsentCallback.
 */
package app.video.ui.ads;

import android.app.Activity;
import android.app.AlertDialog;

import app.core.main.config.AboutLinks;
import app.core.remote.ads.AdLoadCallback;
import app.core.remote.common.admanager.BooleanSettingBase;
import app.ui.dialog.DialogCallback;
import app.ui.dialog.DialogConfirmListener;
import app.ui.dialog.DialogNoOpListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.pelsanex.vkvideodownloader.R;

/**
 * The app's ads: one interstitial ad per load, and the ads consent question.
 */
public final class AdManager {
    public final Activity activity;
    public final String publisherId;
    public final String privacyUrl;
    public final InterstitialAd interstitialAd;

    public AdManager(Activity activity, String publisherId, String privacyUrl) {
        this.activity = activity;
        this.publisherId = publisherId;
        this.privacyUrl = privacyUrl;
        this.interstitialAd = new InterstitialAd(activity);
        this.interstitialAd.setAdUnitId(AboutLinks.INTERSTITIAL_AD_UNIT_ID);
    }

    /**
     * Requests an ad; the callback hears whether one was loaded.
     */
    public void load(AdLoadCallback callback) {
        // Each call replaces the listener, so only the callback of the latest load hears the
        // result.
        this.interstitialAd.setAdListener(callback);
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showAd() {
        // Without a finished load this does nothing, so calling it early, or after a failed load,
        // shows no ad.
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * Asks whether ads may use the user's data, with the privacy policy link. Agreeing tells the
     * listener true; declining or dismissing tells it nothing.
     */
    public void requestConsent(BooleanSettingBase listener) {
        DialogCallback callback = new ConsentCallback(listener);
        // The dialog's message is privacyUrl itself, shown as plain dialog text.
        new AlertDialog.Builder(this.activity)
                .setTitle(R.string.ads_consent)
                .setMessage(this.privacyUrl)
                .setPositiveButton(android.R.string.ok, new DialogConfirmListener(callback))
                .setNegativeButton(android.R.string.cancel, new DialogNoOpListener(callback))
                .show();
    }

    /**
     * Passes an agreement on to the consent listener.
     */
    public static final class ConsentCallback implements DialogCallback {
        public final BooleanSettingBase listener;

        public ConsentCallback(BooleanSettingBase listener) {
            this.listener = listener;
        }

        @Override
        public void onConfirm() {
            // Only true is ever reported, so a listener must treat the absence of any call as not
            // agreed.
            this.listener.onStateChanged(true);
        }
    }
}
