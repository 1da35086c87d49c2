package contact.hotline.speeddial.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b;

import contact.hotline.speeddial.R;

/**
 * Casts the target to Recycler2Fragment and returns an unbinder whose constructor fills
 * mRecyclerView from the source's R.id.recyclerView view.
 */
public class Recycler2Fragment$$ViewBinder<T extends Recycler2Fragment> implements b {

    protected static final class ViewUnbinder<T extends Recycler2Fragment> implements Unbinder {
        protected T target;

        protected ViewUnbinder(T target, butterknife.a.a_2 finder, Object source) {
            this.target = target;
            target.mRecyclerView = finder.a(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        }
    }

    @Override
    public final Unbinder a(butterknife.a.a_2 finder, Object target, Object source) {
        Recycler2Fragment fragment = (Recycler2Fragment) target;
        return new ViewUnbinder<>(fragment, finder, source);
    }
}
