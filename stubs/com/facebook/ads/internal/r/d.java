// Stand-in for the ad SDK: an error of a kind with a message, for the log.
package com.facebook.ads.internal.r;

public class d {
    private final a_2 kind;
    private final String message;

    public d(a_2 kind, String message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public String toString() {
        return kind + " (" + kind.B + "): " + message;
    }
}
