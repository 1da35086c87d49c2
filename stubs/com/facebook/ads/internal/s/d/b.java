// Stand-in for the ad SDK: log levels.
package com.facebook.ads.internal.s.d;

import android.util.Log;

public final class b {
    public static final int f = Log.WARN;
    public static final int g = Log.ERROR;
}
