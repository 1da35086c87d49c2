// Stand-in for the ad SDK (no network): native ad.
package com.facebook.ads;

import android.content.Context;

public class n extends NativeBase {
    public n(Context context, String placementId) {
    }
}
