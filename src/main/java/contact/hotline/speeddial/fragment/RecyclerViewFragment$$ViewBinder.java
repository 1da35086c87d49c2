/*
 * Fills the fragment's RecyclerView field from the given source when bind is called. The returned
 * unbinder later clears that field and its own target reference.
 */
package contact.hotline.speeddial.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import contact.hotline.speeddial.R;

public class RecyclerViewFragment$$ViewBinder<T extends RecyclerViewFragment> implements ViewBinder<T> {
    @Override
    public final Unbinder bind(Finder finder, final T target, Object source) {
        return new BoundUnbinder<>(target, finder, source);
    }

    protected static final class BoundUnbinder<T extends RecyclerViewFragment> implements Unbinder {
        protected T target;

        protected BoundUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // ButterKnife's findRequiredViewAsType fails when R.id.recyclerView is missing or is
            // not a RecyclerView, so binding needs the inflated layout.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            target.mRecyclerView = null;
            target = null;
        }
    }
}
