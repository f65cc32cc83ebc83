// Stand-in for the ads SDK's MediaView: a FrameLayout that holds the ad's media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public k3.or mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores it; the SDK's MediaView also displays the media.
     */
    public void setMediaContent(k3.or mediaContent) {
        this.mediaContent = mediaContent;
    }
}
