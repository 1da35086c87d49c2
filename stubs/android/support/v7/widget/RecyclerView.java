// Stand-in for the support library's RecyclerView: a GridLayout holding one tile per adapter item,
// all laid out (no scrolling or recycling); the columns come from the layout manager.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class RecyclerView extends GridLayout {
    private a_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        setColumnCount(manager.columns);
    }

    /** Every item is laid out anyway. */
    public void setHasFixedSize(boolean fixed) {
    }

    /** Adds an item decoration; the stand-in decorations draw and space nothing. */
    public void b(Decoration decoration) {
    }

    public void setAdapter(a_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.view = null;
        }
        this.adapter = adapter;
        adapter.a.view = this;
        rebind();
    }

    /** Drops all tiles, then creates and binds one per item, in the grid's columns. */
    private void rebind() {
        removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            w holder = adapter.a(this, adapter.a(i));
            adapter.a(holder, i);
            addView(holder.itemView);
        }
    }

    /** Item adapter. */
    public abstract static class a_2 {
        /** Data-change notifier: `a.a()` rebinds all items of the RecyclerView showing this adapter. */
        public final Observable a = new Observable();

        public abstract int a();

        public int a(int position) {
            return 0;
        }

        public abstract w a(ViewGroup parent, int viewType);

        public abstract void a(w holder, int position);
    }

    public static class Observable {
        private RecyclerView view;

        /** The data changed: rebinds all items (nothing while no RecyclerView shows the adapter). */
        public void a() {
            if (view != null) {
                view.rebind();
            }
        }
    }

    /** Holds an item's view. */
    public static class w {
        public final View itemView;

        public w(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Item decoration base. */
    public static class Decoration {
    }
}
