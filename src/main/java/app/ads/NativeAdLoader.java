/*
 * Loads a native ad for an ad unit id and binds it to a NativeAdView. The constructor casts the
 * context to an Activity, calls lr.b().d with the no-op listener and starts a load for the
 * nativeAd string resource. loadAd registers listeners and options on a builder, builds a loader
 * and sends a request; a successful load arrives later in the nativeAd field. populateNativeAdView
 * reads that field, binds each asset to its child view and hides the views whose asset is missing,
 * so it shows nothing useful until a load has succeeded.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import c3.m_2;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenrolio.flashlite.R;

import f2.l_2;
import f2.r_2;
import f2.s_2;

import k3.c20;
import k3.ds;
import k3.fr;
import k3.gr;
import k3.lr;
import k3.mp;
import k3.or;
import k3.qo;
import k3.qr;
import k3.rn;
import k3.rr;
import k3.to;
import k3.vo;
import k3.y40;
import k3.z40;
import k3.zn;
import k3.zu;

import o2.h1_2;

public class NativeAdLoader {
    public Context context;
    public t2.b_2 nativeAd;
    public Activity activity;

    /**
     * Every call builds a new loader. nativeAd is overwritten only on success, so a failed load
     * keeps the previous ad. Each RemoteException is logged and the remaining steps still run.
     */
    public void loadAd(String adUnitId) {
        m_2.g(context, "context cannot be null");
        to loaderClient = vo.f.b;
        c20 adapters = new c20();
        mp builder = new qo(loaderClient, context, adUnitId, adapters).d(context, false);

        t2.b_2.c_2 loadedListener = new t2.b_2.c_2() {
            @Override
            public final void a(t2.b_2 nativeAd) {
                // Only this field is updated; a view that was populated earlier keeps showing the
                // old ad until it is populated again.
                NativeAdLoader.this.nativeAd = nativeAd;
            }
        };
        // Each builder call has its own try block, so a failure in one setting does not stop the
        // others from being applied.
        try {
            builder.r0(new z40(loadedListener));
        } catch (RemoteException e) {
            h1_2.k("Failed to add google native ad listener", e);
        }

        s_2.a_2 optionsBuilder = new s_2.a_2();
        optionsBuilder.a = true;
        s_2 options = new s_2(optionsBuilder);
        try {
            builder.W2(new zu(4, false, -1, false, 1, new ds(options), false, 0));
        } catch (RemoteException e) {
            h1_2.k("Failed to specify native ad options", e);
        }

        // Success does nothing here because the loaded listener above already stores the ad; only
        // failures are logged.
        f2.b_2 adListener = new f2.b_2() {
            @Override
            public void e() {

            }

            @Override
            public void c(l_2 loadAdError) {
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.c, loadAdError.a, loadAdError.b);
                Log.d("NativeAd", error);

            }
        };
        try {
            builder.p0(new rn(adListener));
        } catch (RemoteException e) {
            h1_2.k("Failed to set AdListener.", e);
        }

        f2.d_2 adLoader;
        try {
            // If building fails, a loader is made from a fresh rr wrapped in qr, so adLoader is
            // always assigned and the request below is sent either way.
            adLoader = new f2.d_2(context, builder.a(), zn.a);
        } catch (RemoteException e) {
            h1_2.h("Failed to build AdLoader.", e);
            rr fallbackLoader = new rr();
            adLoader = new f2.d_2(context, new qr(fallbackLoader), zn.a);
        }

        fr requestBuilder = new fr();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        gr request = new gr(requestBuilder);
        try {
            // A failure to send the request is only logged; nativeAd then keeps whatever value it
            // had.
            adLoader.c.Z0(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            h1_2.h("Failed to load ad.", e);
        }
    }


    /**
     * Returns before touching the view when no ad has loaded. Child views are registered first,
     * their contents are set next, and the ad is attached last.
     */
    public void populateNativeAdView(NativeAdView adView) {
        if (this.nativeAd == null) {
            return;
        }
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        // Some assets are guaranteed to be in every NativeAd.
        TextView headlineView = (TextView) adView.getHeadlineView();
        String advertiser = null;
        String headline;
        try {
            // Each asset is read through a cast to y40, so an ad of any other type throws
            // ClassCastException here.
            headline = ((y40) this.nativeAd).a.t();
        } catch (RemoteException e) {
            h1_2.h("", e);
            headline = null;
        }
        headlineView.setText(headline);
        adView.getMediaView()
                .setMediaContent(this.nativeAd.a());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        String body;
        try {
            body = ((y40) this.nativeAd).a.k();
        } catch (RemoteException e) {
            h1_2.h("", e);
            body = null;
        }
        // Each optional text asset is read twice: once to decide visibility, then again for the
        // text. If the second read fails, the view is visible but gets null text.
        if (body == null) {
            // INVISIBLE keeps the view's space in the layout, whereas the icon below uses GONE and
            // frees it.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            TextView bodyView = (TextView) adView.getBodyView();
            String bodyText;
            try {
                bodyText = ((y40) this.nativeAd).a.k();
            } catch (RemoteException e) {
                h1_2.h("", e);
                bodyText = null;
            }
            bodyView.setText(bodyText);
        }

        String callToAction;
        try {
            callToAction = ((y40) this.nativeAd).a.l();
        } catch (RemoteException e) {
            h1_2.h("", e);
            callToAction = null;
        }
        if (callToAction == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            Button callToActionView = (Button) adView.getCallToActionView();
            String callToActionText;
            try {
                callToActionText = ((y40) this.nativeAd).a.l();
            } catch (RemoteException e) {
                h1_2.h("", e);
                callToActionText = null;
            }
            callToActionView.setText(callToActionText);
        }

        // A missing icon collapses its view with GONE; otherwise the drawable from the ad's c
        // field is shown.
        if (((y40) this.nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(((y40) this.nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        String price;
        try {
            price = ((y40) this.nativeAd).a.p();
        } catch (RemoteException e) {
            h1_2.h("", e);
            price = null;
        }
        if (price == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            TextView priceView = (TextView) adView.getPriceView();
            String priceText;
            try {
                priceText = ((y40) this.nativeAd).a.p();
            } catch (RemoteException e) {
                h1_2.h("", e);
                priceText = null;
            }
            priceView.setText(priceText);
        }

        String store;
        try {
            store = ((y40) this.nativeAd).a.s();
        } catch (RemoteException e) {
            h1_2.h("", e);
            store = null;
        }
        if (store == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            TextView storeView = (TextView) adView.getStoreView();
            String storeText;
            try {
                storeText = ((y40) this.nativeAd).a.s();
            } catch (RemoteException e) {
                h1_2.h("", e);
                storeText = null;
            }
            storeView.setText(storeText);
        }

        // The rating is read again for floatValue, so it is assumed to stay non-null between the
        // two calls.
        if (this.nativeAd.b() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(this.nativeAd.b().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        String advertiserName;
        try {
            advertiserName = ((y40) this.nativeAd).a.j();
        } catch (RemoteException e) {
            h1_2.h("", e);
            advertiserName = null;
        }
        if (advertiserName == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            // advertiser starts as null and stays null if this second read fails, so the view can
            // end up visible with no text.
            TextView advertiserView = (TextView) adView.getAdvertiserView();
            try {
                advertiser = ((y40) this.nativeAd).a.j();
            } catch (RemoteException e) {
                h1_2.h("", e);
            }
            advertiserView.setText(advertiser);
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attach the native ad to the populated view.
        adView.setNativeAd(this.nativeAd);

        // Get the video controller for the ad.
        or mediaContent = this.nativeAd.a();
        try {
            // Any non-null value from mediaContent.a.e() is passed to mediaContent.b, which is
            // then used as vc below.
            if (mediaContent.a.e() != null) {
                mediaContent.b.b(mediaContent.a.e());
            }
        } catch (RemoteException e) {
            h1_2.h("Exception occurred while getting video controller", e);
        }
        r_2 vc = mediaContent.b;

        // Only set callbacks when a video controller is attached.
        boolean hasVideo = false;
        // vc.b is read while holding vc.a's lock, and the callback is registered only when vc.b is
        // non-null. The registered callback does nothing.
        synchronized (vc.a) {
            if (vc.b != null) {
                hasVideo = true;
            }
        }
        if (hasVideo) {
            vc.a(
                    new r_2.a_2() {
                        @Override
                        public void a() {

                        }
                    });
        }
    }

    /**
     * The cast throws ClassCastException unless the context is an Activity, and constructing the
     * object sends a load request at once.
     */
    public NativeAdLoader(Context c) {
        context = c;
        activity = (Activity) context;

        lr.b().d(c, null, NoOpAdLoadedListener.INSTANCE);

        loadAd(context.getString(R.string.nativeAd));
    }
}
