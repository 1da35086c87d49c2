// Stand-in for the support library's Fragment: hands on to android.app.Fragment under short names.
// No field or nested type named `a` here: subclasses write `a.a.a...` for the package `a`.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        o();
    }

    /** Creates the fragment's view (none by default). */
    public View a(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Called once the view is created. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** Called when the fragment resumes. */
    public void o() {
    }

    public Context j() {
        return getActivity();
    }

    public Activity k() {
        return getActivity();
    }
}
