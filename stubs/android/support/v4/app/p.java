// Stand-in for the support library's fragment pager adapter: the pages (fragments) and titles
// a ViewPager shows, added through the given FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public abstract class p {
    public final FragmentManager fm;

    public p(FragmentManager fm) {
        this.fm = fm;
    }

    /** The fragment of page `position`. */
    public abstract f a(int position);

    /** The title of page `position`. */
    public abstract CharSequence b(int position);

    /** The page count. */
    public abstract int a();
}
