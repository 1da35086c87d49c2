package contact.hotline.speeddial;

import butterknife.Unbinder;
import butterknife.a.b;

import com.github.florent37.materialviewpager.MaterialViewPager;

/**
 * Sets CActicity.mViewPager from the view with id materialViewPager.
 */
public class CActicity$$ViewBinder<T extends CActicity> implements b {
    @Override
    public final Unbinder a(butterknife.a.a_2 finder, Object target, Object source) {
        CActicity acticity = (CActicity) target;
        return new ViewUnbinder<>(acticity, finder, source);
    }

    protected static final class ViewUnbinder<T extends CActicity> implements Unbinder {
        protected T target;

        /**
         * The unbinder keeps a reference to the target activity.
         */
        protected ViewUnbinder(T target, butterknife.a.a_2 finder, Object source) {
            this.target = target;
            target.mViewPager = finder.a(source, R.id.materialViewPager, "field 'mViewPager'", MaterialViewPager.class);
        }
    }
}
