// Stand-in for the ad SDK: ad placement type.
package com.facebook.ads.internal.r;

public enum b { INTERSTITIAL }
