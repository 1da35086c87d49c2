// Stand-in for the support library's drawer toggle: the hamburger/arrow icon shown as the
// action bar's up indicator, listening to a DrawerLayout.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.d.a.d;

public class b implements DrawerLayout.DrawerListener {
    public final Host a;
    public final DrawerLayout b;
    public final d c_3;
    public boolean d = true;
    /** Content descriptions (string ids) for closed / open; this app has none (0). */
    public int e, f;
    public boolean g;

    public b(Activity activity, DrawerLayout drawer) {
        a = new Host(activity);
        b = drawer;
        c_3 = new d(activity);
    }

    /** Arrow position: 0 hamburger, 1 arrow. */
    public void b(float position) {
        c_3.a(position);
    }

    /** Puts the indicator on the activity's action bar, if it has one. */
    public static class Host {
        private final Activity activity;

        Host(Activity activity) {
            this.activity = activity;
        }

        /** Whether the action bar shows its navigation (home-as-up) icon. */
        public boolean c() {
            ActionBar bar = activity.getActionBar();
            return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        public void a(Drawable indicator, int description) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(indicator);
                bar.setHomeActionContentDescription(description);
            }
        }
    }
}
