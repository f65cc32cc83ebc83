// Stand-in for AndroidX's FragmentHostCallback (shrunk name x): field i is the host's Context.
package androidx.fragment.app;

import android.content.Context;

public class x {
    public final Context i;

    public x(Context context) {
        i = context;
    }
}
