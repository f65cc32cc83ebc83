// Stand-in for the ads SDK's AdLoader (shrunk name f2.d_2): a the request builder, b the context,
// c the loader that sends the request.
package f2;

import android.content.Context;

import k3.NativeAdChannel;
import k3.zn;

public class d_2 {
    public final zn a;
    public final Context b;
    public final NativeAdChannel c;

    public d_2(Context context, NativeAdChannel loader, zn requestBuilder) {
        a = requestBuilder;
        b = context;
        c = loader;
    }
}
