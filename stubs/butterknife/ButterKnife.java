// Stand-in for ButterKnife: binds a target by running its generated <class>$$ViewBinder.
package butterknife;

import android.view.View;

import butterknife.a.a_2;
import butterknife.a.b;

public final class ButterKnife {
    public static Unbinder a(Object activity) {
        return bind(activity, activity);
    }

    public static Unbinder a(Object target, View source) {
        return bind(target, source);
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bind(Object target, Object source) {
        Class<?> cls = target.getClass();
        try {
            b<Object> binder = (b<Object>) cls.getClassLoader().loadClass(cls.getName() + "$$ViewBinder")
                    .getDeclaredConstructor().newInstance();
            return binder.a(new a_2(), target, source);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind " + cls.getName(), e);
        }
    }
}
