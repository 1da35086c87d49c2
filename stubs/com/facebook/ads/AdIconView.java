// Stand-in for the ad SDK: ad icon view (stays empty: the creative has no icon).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdIconView extends ImageView {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(n ad) {
    }

    public void setNativeBannerAd(q ad) {
    }
}
