/*
 * Uses ButterKnife to fill and clear the recyclerView field of a Recycler2Fragment. bind wraps the
 * target in a ViewUnbinder, whose constructor looks up the view, and unbind clears it again.
 */
package contact.hotline.speeddial.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import contact.hotline.speeddial.R;

public class Recycler2Fragment$$ViewBinder<T extends Recycler2Fragment> implements ViewBinder {

    protected static final class ViewUnbinder<T extends Recycler2Fragment> implements Unbinder {
        protected T target;

        protected ViewUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The quoted field name is the description in ButterKnife's error when the view is
            // missing or has the wrong type.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            // Drops the fragment's view reference first, then this unbinder's own reference to the
            // fragment.
            target.mRecyclerView = null;
            target = null;
        }
    }

    @Override
    public final Unbinder bind(Finder finder, Object target, Object source) {
        Recycler2Fragment fragment = (Recycler2Fragment) target;
        return new ViewUnbinder<>(fragment, finder, source);
    }
}
