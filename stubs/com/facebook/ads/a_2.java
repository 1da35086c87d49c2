// Stand-in for the ad SDK (no network): base type of every ad.
package com.facebook.ads;

public abstract class a_2 {
}
