// Stand-in for ButterKnife: what a binding returns.
package butterknife;

public interface Unbinder {
}
