// Stand-in for the ads SDK's banner AdView (shrunk name f2.h_2): no network; a load answers later
// on the main looper, failing for an empty ad unit id, else showing a plain test banner.
package f2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * A TextView here, whereas the SDK's AdView is a ViewGroup that holds the loaded ad.
 */
public class h_2 extends TextView {
    public String adUnitId;
    public b_2 adListener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    public void loadAd(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    adListener.c(l_2.emptyAdUnitId());
                } else {
                    setText("Test banner ad");
                    adListener.e();
                }
            }
        });
    }
}
