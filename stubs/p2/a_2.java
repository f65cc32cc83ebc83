// Stand-in for the ads SDK's InterstitialAd (shrunk name p2.a_2): no network; a load answers later
// on the main looper, failing for an empty ad unit id, else giving a plain test ad that show puts
// in a dialog once.
package p2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import f2.k_2;
import f2.l_2;

/**
 * Unlike the ads SDK's InterstitialAd, which works without a content callback, this stub's show
 * calls the callback from b without a null check, so it throws if b was never called.
 */
public class a_2 {
    public k_2 callback;
    public boolean shown;

    public static void a(Context context, final String adUnitId, f2.e_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    loadCallback.a(l_2.emptyAdUnitId());
                } else {
                    loadCallback.b(new a_2());
                }
            }
        });
    }

    public void b(k_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            callback.b(new f2.a_2(1, "The ad has already been shown.", f2.a_2.DOMAIN));
            return;
        }
        shown = true;
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Test interstitial ad").create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callback.a();
            }
        });
        dialog.show();
        callback.c();
    }
}
