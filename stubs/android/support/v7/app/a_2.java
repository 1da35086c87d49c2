// Stand-in for the support library's action bar: hands on to android.app.ActionBar.
package android.support.v7.app;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void a(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void b() {
        bar.setHomeButtonEnabled(true);
    }

    public void c() {
        bar.setDisplayShowHomeEnabled(true);
    }

    public void a() {
        bar.setDisplayShowTitleEnabled(false);
    }
}
