/*
 * Base activity that wires a DrawerLayout to a drawer listener and the support action bar. Android
 * calls onStart before onPostCreate, so onStart creates the b and registers it with
 * setDrawerListener before onPostCreate reads it. Every options-menu selection starts MyActivity.
 */
package contact.hotline.speeddial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.e;
import android.support.v7.d.a.d;
import android.util.Log;
import android.view.MenuItem;

public class NavDrawerActivity extends e
{
    //VARS
    private DrawerLayout drawerLayout;
    private android.support.v7.app.b drawerToggle;

    //OVERRIDE METHODS
    /*
     * default functions which are called when activity created or started
     *
     * drawerLayout, drawerToggle
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // No content view is set here; a subclass must set a layout containing drawer_layout
        // before onStart runs.
        super.onCreate(savedInstanceState);
    }

    /*
     * set interaction to hamburger icon
     *
     * super method
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        android.support.v7.app.b toggle = drawerToggle;
        // Passes 1.0 when toggle.b.a() is true and 0.0 otherwise; everything after this runs only
        // when toggle.d is set.
        toggle.b(toggle.b.a() ? 1.0F : 0.0F);
        if (toggle.d) {
            d arrowDrawable = toggle.c_3;
            int contentDescription = toggle.b.a() ? toggle.f : toggle.e;
            // Setting g means the warning is logged at most once per b instance.
            if (!toggle.g && !toggle.a.c()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.g = true;
            }
            toggle.a.a(arrowDrawable, contentDescription);
        }
    }

    /*
     * configures drawers
     *
     * super method
     *
     * drawerToggle, drawerLayout, actionBar
     */
    @Override
    public void onStart()
    {
        super.onStart();

        drawerLayout = findViewById(R.id.drawer_layout);
        // onStart runs again after a restart, replacing the b, but onPostCreate does not run again
        // for the new one.
        drawerToggle = new android.support.v7.app.b(this, drawerLayout);
        drawerLayout.setDrawerListener(drawerToggle);

        // The action bar may be null, for example under a theme without one; the four calls then
        // simply do not happen.
        android.support.v7.app.a_2 actionBar = e().a();
        if (actionBar != null)
        {
            actionBar.a(true);
            actionBar.b();
            actionBar.c();
            actionBar.a();
        }

    }

    /*
     * opens MyActivity when an options item is selected
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The item's id is never checked, so any item starts MyActivity before the super result is
        // returned.
        Intent intent = new Intent(this, MyActivity.class);
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }


}
