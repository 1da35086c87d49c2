// Stand-in for the ad SDK: the controller's listener for interstitial h; on load marks h loaded and tells h.g.
package com.facebook.ads;

public class h$1 {
    private final h ad;

    public h$1(h ad) {
        this.ad = ad;
    }

    public void a() {
        ad.e = true;
        if (ad.g != null) {
            ad.g.a(ad);
        }
    }
}
