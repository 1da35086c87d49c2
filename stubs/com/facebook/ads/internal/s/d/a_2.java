// Stand-in for the ad SDK: writes an SDK error to android.util.Log.
package com.facebook.ads.internal.s.d;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.internal.r.d;

public final class a_2 {
    public static void a(Context context, String tag, int level, d error) {
        Log.println(level, tag, error.toString());
    }
}
