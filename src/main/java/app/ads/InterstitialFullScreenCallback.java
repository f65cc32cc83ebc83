/*
 * Handles the show events of the manager's interstitial, reached through the load callback. On
 * dismissal it clears the field and starts a new load; on a failure to show it only clears the
 * field.
 */
package app.ads;

import android.util.Log;

import f2.k_2;

public class InterstitialFullScreenCallback extends k_2 {
    public final InterstitialLoadCallback loader;

    public InterstitialFullScreenCallback(InterstitialLoadCallback interstitialAdLoadCallback) {
        this.loader = interstitialAdLoadCallback;
    }

    @Override
    public void a() {
        // Clearing must come before the reload, because loadInterstitial does nothing while the
        // field is non-null.
        loader.adManager.interstitialAd = null;
        Log.d("InterstitialAd", "The ad was dismissed.");

        loader.adManager.loadInterstitial();
    }

    @Override
    public void b(f2.a_2 adError) {
        // Nothing is reloaded here, so after a failed show a new ad arrives only through a later
        // loadInterstitial call.
        loader.adManager.interstitialAd = null;
        Log.d("InterstitialAd", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("InterstitialAd", "The ad was shown.");
    }
}
