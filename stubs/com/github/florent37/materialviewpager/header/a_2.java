// Stand-in for MaterialViewPager's header design: a page's header colour and image URL
// (the image is never fetched).
package com.github.florent37.materialviewpager.header;

public class a_2 {
    public final int colorRes;
    public final String imageUrl;

    private a_2(int colorRes, String imageUrl) {
        this.colorRes = colorRes;
        this.imageUrl = imageUrl;
    }

    public static a_2 a(int colorRes, String imageUrl) {
        return new a_2(colorRes, imageUrl);
    }
}
