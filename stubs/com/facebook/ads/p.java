// Stand-in for the ad SDK: ad listener (loaded, error, clicked, impression, media downloaded).
package com.facebook.ads;

public interface p {
    void a(a_2 ad);

    void a(c error);

    void a();

    void b();

    void c();
}
