// Stand-in for ButterKnife: the interface generated view binders implement.
package butterknife.a;

import butterknife.Unbinder;

public interface b<T> {
    Unbinder a(a_2 finder, T target, Object source);
}
