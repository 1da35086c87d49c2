// Stand-in for the ad SDK: the ad choices view (empty: no creative to describe).
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class b extends ImageView {
    public b(Context context, n ad) {
        super(context);
    }
}
