// Stand-in for the ads SDK's native ad engine behind k3.y40 and k3.or: its text assets (each may be
// null) and e, its video controller or null.
package k3;

import android.os.RemoteException;

public class NativeAdEngine {
    public final String headline, body, callToAction, price, store, advertiser;
    public final Object videoController;

    public NativeAdEngine(String headline, String body, String callToAction, String price,
                          String store, String advertiser, Object videoController) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.price = price;
        this.store = store;
        this.advertiser = advertiser;
        this.videoController = videoController;
    }

    public String t() throws RemoteException {
        return headline;
    }

    public String k() throws RemoteException {
        return body;
    }

    public String l() throws RemoteException {
        return callToAction;
    }

    public String p() throws RemoteException {
        return price;
    }

    public String s() throws RemoteException {
        return store;
    }

    public String j() throws RemoteException {
        return advertiser;
    }

    public Object e() throws RemoteException {
        return videoController;
    }
}
