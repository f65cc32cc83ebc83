/*
 * Holds one interstitial ad and, when built with the three-argument constructor, a banner view and
 * the container it is shown in. Both constructors call lr.b().d with the context, read the ad unit
 * ids from string resources and start an interstitial load. The load callback later stores the ad
 * in interstitialAd, and the full-screen callback clears it again so that loadInterstitial can
 * fetch a new one.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zenrolio.flashlite.R;

import f2.h_2;

import k3.lr;

public class InterstitialAdManager {
    public Context context;
    public String bannerAdUnitId;
    public String interstitialAdUnitId;

    public RelativeLayout adContainer;
    public p2.a_2 interstitialAd;
    public WindowManager windowManager;
    public h_2 bannerAdView;

    public InterstitialAdManager(Context context, RelativeLayout adContainer, WindowManager windowManager) {
        this.context = context;
        this.adContainer = adContainer;
        this.windowManager = windowManager;

        lr.b().d(context, null, null);

        bannerAdUnitId = this.context.getString(R.string.banner);
        interstitialAdUnitId = this.context.getString(R.string.interstitial);

        bannerAdView = new h_2(this.context);
        bannerAdView.setAdUnitId(bannerAdUnitId);
        loadInterstitial();
    }

    /**
     * This constructor leaves adContainer, windowManager, bannerAdUnitId and bannerAdView null, so
     * only the interstitial path works with an instance built here.
     */
    public InterstitialAdManager(Context context) {
        lr.b().d(context, null, null);

        this.context = context;
        this.interstitialAdUnitId = context.getString(R.string.interstitial);
        loadInterstitial();
    }

    public void loadInterstitial() {
        // interstitialAd is set only when a load succeeds. This check therefore skips a new
        // request while an ad is held, but not while an earlier request is still pending.
        if (interstitialAd == null) {
            f2.e_2 adRequest = new f2.e_2(new f2.e_2.a_2());
            p2.a_2.a(context, interstitialAdUnitId, adRequest, new InterstitialLoadCallback(this));
        } else {
            Log.d("InterstitialAd", "Already init");
        }
    }
}
