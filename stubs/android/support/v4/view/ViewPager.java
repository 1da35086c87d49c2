// Stand-in for the support library's ViewPager: one page container per adapter page, all pages'
// fragments attached and kept; only the current page is visible (no swiping).
package android.support.v4.view;

import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.app.p;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<Listener> listeners = new ArrayList<>();
    private p adapter;
    private int current;

    /** Told whenever a page is shown. */
    public interface Listener {
        void onPageShown(int position);
    }

    public ViewPager(Context context) {
        super(context);
    }

    /** Adds a container per page and each page's fragment to it (committed, not yet executed). */
    public void setAdapter(p adapter) {
        this.adapter = adapter;
        FragmentTransaction transaction = adapter.fm.beginTransaction();
        for (int i = 0; i < adapter.a(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(generateViewId());
            page.setVisibility(i == current ? VISIBLE : GONE);
            addView(page);
            transaction.add(page.getId(), adapter.a(i));
        }
        transaction.commit();
    }

    public p getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        for (Listener listener : listeners) {
            listener.onPageShown(position);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** All pages are kept attached anyway. */
    public void setOffscreenPageLimit(int limit) {
    }
}
