// Stand-in for the ad SDK (no network): native ad that loads an empty creative, reported on the main Looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public abstract class NativeBase extends a_2 {
    public final Creative a = new Creative();
    private p listener;

    public final void a(p listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, this sends no request and never reports an error, only a load.
     */
    public final void b() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(this);
            }
        });
    }

    public final class Creative {
        public void u() {
        }

        public String g() {
            return "";
        }

        public String h() {
            return "";
        }

        public String i() {
            return "";
        }

        public String j() {
            return "";
        }

        public String k() {
            return "";
        }

        public boolean d() {
            return false;
        }

        /**
         * Reports clicks but never an impression.
         */
        public void a(View adView, View mediaOrIcon, List<View> clickables) {
            for (View v : clickables) {
                v.setOnClickListener(x -> listener.a());
            }
        }
    }
}
