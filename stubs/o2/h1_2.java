// Stand-in for the ads SDK's logger (shrunk name o2.h1_2).
package o2;

import android.util.Log;

public class h1_2 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
