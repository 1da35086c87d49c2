/*
 * ButterKnife binder for CActicity. bind casts the target and returns a ViewUnbinder, whose
 * constructor fills mViewPager from the view with id materialViewPager in source. unbind clears
 * that field and then the held target.
 */
package contact.hotline.speeddial;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.florent37.materialviewpager.MaterialViewPager;

public class CActicity$$ViewBinder<T extends CActicity> implements ViewBinder {
    @Override
    public final Unbinder bind(Finder finder, Object target, Object source) {
        CActicity acticity = (CActicity) target;
        return new ViewUnbinder<>(acticity, finder, source);
    }

    protected static final class ViewUnbinder<T extends CActicity> implements Unbinder {
        protected T target;

        protected ViewUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Throws if source has no such view; the quoted text names the field in that error.
            target.mViewPager = finder.findRequiredViewAsType(source, R.id.materialViewPager, "field 'mViewPager'", MaterialViewPager.class);
        }

        @Override
        public void unbind() {
            target.mViewPager = null;
            target = null;
        }
    }
}
