// Stand-in for the ad SDK: interstitial ad state; AdsManager drives it through controller d.
// No anonymous class here: h$1 is a separate top-level class.
package com.facebook.ads;

import android.content.Context;

public class h extends a_2 {
    public static String a;
    public Context b;
    public String c_3;
    public com.facebook.ads.internal.a_2 d;
    public boolean e;
    public boolean f_3;
    public k g;

    public h(Context context, String placementId) {
        b = context;
        c_3 = placementId;
    }
}
