// Stand-in for the ads SDK's singleton (shrunk name k3.lr): no network; d reports, later on the
// main looper, to the listener when one is given.
package k3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class lr {
    public static lr instance;

    public static synchronized lr b() {
        if (instance == null) {
            instance = new lr();
        }
        return instance;
    }

    public void d(Context context, String appId, final l2.b_2 listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.a(new l2.a_2());
                }
            });
        }
    }
}
