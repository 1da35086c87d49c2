// Stand-in for the ad SDK: ad template.
package com.facebook.ads.internal.r;

public enum g { INTERSTITIAL }
