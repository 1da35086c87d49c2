// Stand-in for the ad SDK: screen size for an ad request.
package com.facebook.ads.internal.r;

import android.util.DisplayMetrics;

public final class i {
    // The screen width in dp.
    public static int a(DisplayMetrics metrics) {
        return Math.round(metrics.widthPixels / metrics.density);
    }
}
