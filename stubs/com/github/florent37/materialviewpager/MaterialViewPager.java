// Stand-in for MaterialViewPager: a vertical column of a coloured header (child 0), the toolbar
// (child 1), the tab strip (child 2) and the ViewPager (child 3, filling the rest).
package com.github.florent37.materialviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialViewPager extends LinearLayout {
    private final View headerView;
    private final Toolbar toolbar;
    private final TabStrip tabStrip;
    private final ViewPager pager;

    /** Gives the header design of each page. */
    public interface a_2 {
        com.github.florent37.materialviewpager.header.a_2 a(int page);
    }

    public MaterialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        headerView = new View(context);
        toolbar = new Toolbar(context);
        tabStrip = new TabStrip(context);
        pager = new ViewPager(context);
        addView(headerView, LayoutParams.MATCH_PARENT, Math.round(96 * density));
        addView(toolbar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(tabStrip, LayoutParams.MATCH_PARENT, Math.round(48 * density));
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TabStrip getPagerTitleStrip() {
        return tabStrip;
    }

    /** From now on (and at once, for the current page) the header takes each shown page's colour. */
    public void setMaterialViewPagerListener(a_2 listener) {
        ViewPager.Listener recolor = page -> {
            com.github.florent37.materialviewpager.header.a_2 design = listener.a(page);
            if (design != null) {
                headerView.setBackgroundColor(getContext().getColor(design.colorRes));
            }
        };
        pager.addListener(recolor);
        recolor.onPageShown(pager.getCurrentItem());
    }
}
