// Stand-in for the ads SDK's native ad image (the icon of k3.y40): b its Drawable.
package k3;

import android.graphics.drawable.Drawable;

public class NativeAdImage {
    public final Drawable b;

    public NativeAdImage(Drawable b) {
        this.b = b;
    }
}
