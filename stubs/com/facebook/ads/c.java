// Stand-in for the ad SDK: an ad error (code k, message l).
package com.facebook.ads;

public class c {
    public static final c e = new c(2001, "Internal error");
    public final int k;
    public final String l;

    public c(int k, String l) {
        this.k = k;
        this.l = l;
    }
}
