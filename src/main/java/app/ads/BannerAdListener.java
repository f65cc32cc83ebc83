package app.ads;

import android.view.View;

import f2.l_2;

public class BannerAdListener extends f2.b_2 {
    public final InterstitialAdManager adManager;

    public BannerAdListener(InterstitialAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void c(l_2 error) {

    }

    @Override
    public void e() {
        // Needs the manager's three-argument constructor; the context-only one leaves adContainer
        // and bannerAdView null. A reload fires this again, so the banner is taken out before it is
        // added.
        adManager.adContainer.removeView(adManager.bannerAdView);
        adManager.adContainer.addView(adManager.bannerAdView);
        adManager.adContainer.setVisibility(View.VISIBLE);
    }
}
