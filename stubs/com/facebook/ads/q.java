// Stand-in for the ad SDK (no network): native banner ad.
package com.facebook.ads;

import android.content.Context;

public class q extends NativeBase {
    public q(Context context, String placementId) {
    }
}
