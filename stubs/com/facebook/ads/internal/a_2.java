// Stand-in for the ad SDK: interstitial controller; load reports loaded on the main Looper, show displays nothing.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.f;
import com.facebook.ads.h$1;
import com.facebook.ads.internal.r.b;
import com.facebook.ads.internal.r.g;

import java.util.EnumSet;

public class a_2 {
    private final Handler main = new Handler(Looper.getMainLooper());
    private h$1 listener;

    public a_2(Context context, String placementId, int widthDp, b type, g kind, String template, EnumSet<f> cache) {
    }

    public void a(h$1 listener) {
        this.listener = listener;
    }

    public void b() {
        main.post(() -> listener.a());
    }

    public void c() {
    }

    public void d() {
        main.removeCallbacksAndMessages(null);
    }
}
