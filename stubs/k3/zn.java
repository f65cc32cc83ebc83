// Stand-in for the ads SDK's request parcel builder (shrunk name k3.zn): a(Context, gr) gives the
// request that a loader sends.
package k3;

import android.content.Context;

public class zn {
    public static final zn a = new zn();

    public Object a(Context context, gr request) {
        return request;
    }
}
