/*
 * Receives the result of the manager's interstitial request. On success it stores the ad in the
 * manager and attaches a full-screen callback built from this loader; on failure it clears the
 * field and logs the error's domain, code and message.
 */
package app.ads;

import android.util.Log;

import f2.l_2;

public class InterstitialLoadCallback extends p2.b_2 {
    public final InterstitialAdManager adManager;

    public InterstitialLoadCallback(InterstitialAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void b(Object interstitialAd) {
        adManager.interstitialAd = (p2.a_2) interstitialAd;
        Log.d("InterstitialAd", "onAdLoaded");

        ((p2.a_2) interstitialAd).b(new InterstitialFullScreenCallback(this));
    }

    @Override
    public void a(l_2 loadAdErrorModel) {
        // With the field null, the next loadInterstitial call sends a fresh request instead of
        // logging that an ad is already held.
        adManager.interstitialAd = null;
        String error =
                String.format(
                        "domain: %s, code: %d, message: %s",
                        loadAdErrorModel.c, loadAdErrorModel.a, loadAdErrorModel.b);
        Log.d("InterstitialAd", error);
    }
}
