// Stand-in for the ads SDK's native AdLoader.Builder factory (shrunk name k3.qo).
package k3;

import android.content.Context;

public class qo {
    public final String adUnitId;

    public qo(to client, Context context, String adUnitId, c20 adapters) {
        this.adUnitId = adUnitId;
    }

    public mp d(Context context, boolean inProcess) {
        return new mp(adUnitId);
    }
}
