/*
 * Robolectric tests that build MainActivity on a device given a flash camera, then check its ad
 * pieces. They cover the banner's place in the ad container, the interstitial's show, dismiss and
 * reload cycle, and the exit sheet's native ad, buttons and reload. They also check how
 * NativeAdLoader fills optional asset views. Results are read from view state, held ad objects and
 * the "InterstitialAd" log tag, and the main looper is idled after steps so posted callbacks run
 * before assertions.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenrolio.flashlite.MainActivity;
import com.zenrolio.flashlite.R;
import com.zenrolio.flashlite.RunApp;

import k3.NativeAdEngine;
import k3.NativeAdImage;
import k3.y40;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/** The banner, the interstitial and the exit sheet, as MainActivity joins them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    MainActivity main;

    @Before
    public void setUp() {
        // The flash camera must exist before the activity is built, since onCreate looks it up.
        RunApp.addFlashCamera(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup, so the first banner, interstitial and native ad are
        // already in place when each test begins.
        ShadowLooper.idleMainLooper();
    }

    boolean logged(String message) {
        // Matches the whole message exactly, and only under the "InterstitialAd" tag.
        return ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void bannerIsShownAfterLoadAndHiddenAfterFailure() {
        RelativeLayout container = main.findViewById(R.id.adContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The loaded banner becomes the container's first child and the container is shown.
        assertSame(main.adManager.bannerAdView, container.getChildAt(0));
        // A second load of the same banner keeps it in the container once.
        main.adManager.bannerAdView.loadAd(new f2.e_2(new f2.e_2.a_2()));
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());

        // A fresh hidden container plus an empty ad unit id makes the load fail, so the listener
        // must leave it hidden and childless.
        RelativeLayout emptyContainer = new RelativeLayout(main);
        emptyContainer.setVisibility(View.GONE);
        InterstitialAdManager manager = new InterstitialAdManager(main, emptyContainer, main.getWindowManager());
        manager.bannerAdView.setAdUnitId("");
        manager.bannerAdView.setAdListener(new BannerAdListener(manager));
        manager.bannerAdView.loadAd(new f2.e_2(new f2.e_2.a_2()));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, emptyContainer.getVisibility());
        assertEquals(0, emptyContainer.getChildCount());
    }

    @Test
    public void interstitialIsShownOnceThenReplaced() {
        // Kept to compare against the ad held after dismissal.
        p2.a_2 first = main.adManager.interstitialAd;
        assertNotNull(first);
        // A load request while an ad is held is expected to log "Already init".
        main.adManager.loadInterstitial();
        assertTrue(logged("Already init"));

        // The settings click shows the held interstitial, which appears here as the latest alert
        // dialog.
        main.findViewById(R.id.btnSetting).performClick();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown.isShowing());
        assertTrue(logged("The ad was shown."));
        shown.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("The ad was dismissed."));
        assertNotNull(main.adManager.interstitialAd);
        // Dismissal loaded a new ad, so a different object is now held.
        assertNotSame(first, main.adManager.interstitialAd);

        // Showing the same ad again fails and clears the held one.
        first.show(main);
        assertTrue(logged("The ad failed to show."));
        assertNull(main.adManager.interstitialAd);
    }

    @Test
    public void failedInterstitialLoadLeavesNoAdAndLogs() {
        InterstitialAdManager manager = new InterstitialAdManager(main);
        // Set after construction, so only the next load sees the empty unit id and fails.
        manager.interstitialAdUnitId = "";
        ShadowLooper.idleMainLooper();
        // Cleared so a held ad cannot mask the failed load.
        manager.interstitialAd = null;
        manager.loadInterstitial();
        ShadowLooper.idleMainLooper();
        assertNull(manager.interstitialAd);
        // The failure text must match in full: domain, code and message.
        assertTrue(logged("domain: com.google.android.gms.ads, code: 1, message: The ad unit id is empty."));
    }

    @Test
    public void exitSheetShowsLoadedAdAndExitSendsUserHome() {
        NativeAdDialog sheet = main.nativeAdDialog;
        // Held to compare with the ad the sheet shows and with the one loaded after exit.
        t2.b_2 firstAd = sheet.nativeAdLoader.nativeAd;
        // Back shows the sheet rather than finishing the activity.
        main.onBackPressed();
        assertTrue(sheet.dialog.isShowing());
        NativeAdView adView = (NativeAdView) ((ViewGroup) sheet.rootView.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        // Assets present on the default ad are shown, while its missing price, store and rating
        // are made invisible and its missing icon gone.
        assertEquals("Test ad", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, adView.getBodyView().getVisibility());
        assertEquals("Open", ((TextView) adView.getCallToActionView()).getText().toString());
        assertEquals(View.VISIBLE, adView.getAdvertiserView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getStoreView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getStarRatingView().getVisibility());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        assertSame(firstAd, adView.nativeAd);

        sheet.rootView.findViewById(R.id.btnExit).performClick();
        // Exit starts the home screen rather than finishing the activity.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        ShadowLooper.idleMainLooper();
        assertTrue(!sheet.dialog.isShowing() && sheet.z_2 == null && sheet.J);
        // Exit also loaded a fresh native ad.
        assertNotSame(firstAd, sheet.nativeAdLoader.nativeAd);

        // A failed load keeps the ad held before it.
        t2.b_2 held = sheet.nativeAdLoader.nativeAd;
        // The empty unit id makes this load fail.
        sheet.nativeAdLoader.loadAd("");
        ShadowLooper.idleMainLooper();
        assertSame(held, sheet.nativeAdLoader.nativeAd);
    }

    @Test
    public void closeEndsProcess() {
        main.onBackPressed();
        main.nativeAdDialog.rootView.findViewById(R.id.btnClose).performClick();
        // Close kills the app's own process instead of finishing the activity.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void optionalAssetsShownWhenPresent() {
        NativeAdLoader loader = main.nativeAdDialog.nativeAdLoader;
        ColorDrawable icon = new ColorDrawable();
        Object videoController = new Object();
        // The hand-made ad sets price, store, a 4.5 rating and an icon but no body, call to action
        // or advertiser, so each optional branch of populateNativeAdView runs the other way from
        // the default ad.
        loader.nativeAd = new y40(new NativeAdEngine("Headline", null, null, "$1", "Store", null,
                videoController), new NativeAdImage(icon), 4.5);
        // Inflated on its own, so filling it does not touch the sheet.
        NativeAdView adView = (NativeAdView) main.getLayoutInflater().inflate(R.layout.ad_unified, null);
        loader.populateNativeAdView(adView);
        assertEquals("$1", ((TextView) adView.getPriceView()).getText().toString());
        assertEquals("Store", ((TextView) adView.getStoreView()).getText().toString());
        // The double rating is shown as a float, checked within 0.01.
        assertEquals(4.5f, ((RatingBar) adView.getStarRatingView()).getRating(), 0.01f);
        assertSame(icon, ((ImageView) adView.getIconView()).getDrawable());
        assertEquals(View.INVISIBLE, adView.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getCallToActionView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getAdvertiserView().getVisibility());
        k3.or media = loader.nativeAd.a();
        assertSame(videoController, media.b.b);
        assertNotNull(media.b.callbacks);
    }
}
