// Stand-in for the ads SDK's native ad loader interface: Z0 sends a request.
package k3;

import android.os.RemoteException;

public interface NativeAdChannel {
    void Z0(Object request) throws RemoteException;
}
