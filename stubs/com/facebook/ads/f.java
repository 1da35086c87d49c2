// Stand-in for the ad SDK: media cache flags.
package com.facebook.ads;

public enum f { NONE }
