/*
 * Keeps a long, an int and an m keyed by String with Long values: 60000, 10 and m(10) by default,
 * otherwise the caller's long, 1024 and m().
 */
package com.google.android.gms.common.a;

import android.support.v4.g.m;

public final class d {
    private final long a;
    private final int b;
    private final m<String, Long> c;

    public d() {
        a = 60000;
        b = 10;
        c = new m<>(10);
    }

    public d(long a) {
        this.a = a;
        this.b = 1024;
        c = new m<>();
    }
}
