// Stand-in for the support library's LinearLayoutManager: a RecyclerView laid out in one column.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    int columns = 1;

    public LinearLayoutManager(Context context) {
    }
}
