// Stand-in for the ad SDK: interstitial listener, adds dismissed.
package com.facebook.ads;

public interface k extends p {
    void d();
}
