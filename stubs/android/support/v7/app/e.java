// Stand-in for the support library's activity base: hands on to android.app.Activity.
// No field or nested type named `a` here: subclasses write `a.a.a...` for the package `a`.
package android.support.v7.app;

import android.app.Activity;
import android.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class e extends Activity {

    public FragmentManager d() {
        return getFragmentManager();
    }

    public Delegate e() {
        return new Delegate(this);
    }

    /** Action bar access for the activity. */
    public static class Delegate {
        private final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        /** The toolbar becomes the activity's action bar. */
        public void a(Toolbar toolbar) {
            activity.setActionBar(toolbar);
        }

        /** The action bar wrapper, or null when the activity has none. */
        public a_2 a() {
            return activity.getActionBar() == null ? null : new a_2(activity.getActionBar());
        }
    }
}
