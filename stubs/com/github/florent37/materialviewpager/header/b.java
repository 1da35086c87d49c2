// Stand-in for MaterialViewPager's header decorator: the header sits above the pager here,
// so the lists need no extra spacing.
package com.github.florent37.materialviewpager.header;

import android.support.v7.widget.RecyclerView;

public class b extends RecyclerView.Decoration {
}
