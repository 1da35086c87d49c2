// Stand-in for MaterialViewPager's tab strip: a row of tabs, one per pager page, titled from
// the pager's adapter; tapping a tab opens its page; the current tab is bold and opaque.
package com.github.florent37.materialviewpager;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabStrip extends LinearLayout {

    TabStrip(Context context) {
        super(context);
    }

    public void setViewPager(ViewPager pager) {
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().a(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().b(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addListener(this::mark);
        mark(pager.getCurrentItem());
    }

    private void mark(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTypeface(null, i == current ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(i == current ? 1f : 0.6f);
        }
    }
}
