// Stand-in for the support library's DrawerLayout: a FrameLayout; this app puts no drawer
// content in it, so no drawer ever opens.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;

    /** Told about the drawer's moves (the drawer toggle). */
    public interface DrawerListener {
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /** Whether a drawer is open: never, as there is no drawer content. */
    public boolean a() {
        return false;
    }
}
