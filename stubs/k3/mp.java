// Stand-in for the ads SDK's native AdLoader builder (shrunk name k3.mp): no network; a request
// answers later on the main looper, failing for an empty ad unit id, else delivering a plain test
// ad whose text says so.
package k3;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class mp implements NativeAdChannel {
    public final String adUnitId;
    public z40 adLoadedListener;
    public zu options;
    public rn adListener;

    public mp(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void r0(z40 listener) throws RemoteException {
        adLoadedListener = listener;
    }

    public void W2(zu options) throws RemoteException {
        this.options = options;
    }

    public void p0(rn listener) throws RemoteException {
        adListener = listener;
    }

    public NativeAdChannel a() throws RemoteException {
        return this;
    }

    @Override
    public void Z0(Object request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    adListener.a.c(f2.l_2.emptyAdUnitId());
                    return;
                }
                adLoadedListener.a.a(new y40(new NativeAdEngine("Test ad", "This is a test native ad.",
                        "Open", null, null, "Test advertiser", null), null, null));
                adListener.a.e();
            }
        });
    }
}
