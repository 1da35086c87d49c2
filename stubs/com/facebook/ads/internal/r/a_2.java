// Stand-in for the ad SDK: error kinds with code B and message C.
package com.facebook.ads.internal.r;

public enum a_2 {
    INTERSTITIAL_CONTROLLER_IS_NULL(1, "Interstitial controller is null"),
    NO_ADAPTER_ON_LOAD(2, "No adapter on load"),
    LOAD_CALLED_WHILE_SHOWING_AD(3, "Load called while showing an ad");

    public final int B;
    public final String C;

    a_2(int code, String message) {
        B = code;
        C = message;
    }
}
