// Stand-in for ButterKnife: finds a required view by id in an Activity or a View.
package butterknife.a;

import android.app.Activity;
import android.view.View;

public final class a_2 {
    public <T> T a(Object source, int id, String who, Class<T> cls) {
        View view = source instanceof Activity ? ((Activity) source).findViewById(id) : ((View) source).findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID 0x" + Integer.toHexString(id) + " for " + who + " was not found");
        }
        return cls.cast(view);
    }
}
