/*
 * Tests the five home-screen widget providers under Robolectric. Each widget must show its title,
 * bind its list to its own RemoteViewsService, list only its own category's contacts as rows with
 * a photo or an initial, reload and show a toast on refresh, and call a tapped row's number only
 * if it is saved and permitted. The Host shadow stands in for AppWidgetManager and records which
 * widget lists are reloaded. add() creates widgets, rows() binds the service named by the list
 * adapter and loads its factory, and deliver() sends broadcasts through the manifest's receivers.
 */
package contact.hotline.speeddial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.android.internal.widget.IRemoteViewsFactory;

import contact.hotline.speeddial.Widget.*;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The Host shadow is installed for every test here, so AppWidgetManager.getInstance returns a
 * manager that records reloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.Host.class)
public class WidgetTest {

    /** Robolectric's widget manager has no service behind it; this one notes the widgets whose list it reloads. */
    @Implements(AppWidgetManager.class)
    public static class Host extends ShadowAppWidgetManager {
        /**
         * Gets one entry per reloaded widget id. A reload of any view other than widget_list adds
         * null instead, so id assertions fail if the wrong view is reloaded.
         */
        final List<Integer> reloaded = new ArrayList<>();

        @Implementation
        protected void notifyAppWidgetViewDataChanged(int[] ids, int viewId) {
            for (int id : ids) {
                reloaded.add(viewId == R.id.widget_list ? id : null);
            }
        }

        /**
         * The single-id form goes through the array form so both are recorded alike.
         */
        @Implementation
        protected void notifyAppWidgetViewDataChanged(int id, int viewId) {
            notifyAppWidgetViewDataChanged(new int[] {id}, viewId);
        }
    }

    /**
     * Index i is the provider for category i, and the first test's title list follows the same
     * order.
     */
    private static final List<Class<?>> PROVIDERS = Arrays.asList(WidgetProvider.class, WidgetProvider2.class,
            WidgetProvider3.class, WidgetProvider4.class, WidgetProvider5.class);
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow.extract yields the Host instance because the class-level Config installs it for
     * AppWidgetManager.
     */
    private final Host host = Shadow.extract(AppWidgetManager.getInstance(app));

    /**
     * The raw Class cast meets createWidget's bounded parameter type, which is why the unchecked
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private int add(Class<?> provider) {
        // Each update goes into a new AppWidgetHostView, as on a launcher; only that binds the list's adapter.
        host.setAlwaysRecreateViewsDuringUpdate(true);
        return host.createWidget((Class) provider, R.layout.widget_layout);
    }

    private ListView list(int id) {
        return host.getViewFor(id).findViewById(R.id.widget_list);
    }

    /**
     * Applying setRemoteAdapter in a host view gives the ListView a RemoteViewsAdapter. Its
     * service intent names the component to bind.
     */
    private Intent serviceIntent(int id) {
        return ((RemoteViewsAdapter) list(id).getAdapter()).getRemoteViewsServiceIntent();
    }

    /** Binds the manifest's service named by the widget's list, as the launcher does, and loads it. */
    private IRemoteViewsFactory rows(int id) throws Exception {
        // The class named in the manifest entry is loaded and built, so an entry pointing at a
        // missing class fails here.
        Intent intent = serviceIntent(id);
        String name = app.getPackageManager().getServiceInfo(intent.getComponent(), 0).name;
        Service service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
        IRemoteViewsFactory factory = IRemoteViewsFactory.Stub.asInterface(service.onBind(intent));
        // The data is loaded once here, before any count or row is read.
        factory.onDataSetChanged();
        return factory;
    }

    private View row(IRemoteViewsFactory factory, int position, ListView list) throws Exception {
        // Inflates the row's RemoteViews with the list as parent so its layout params resolve.
        return factory.getViewAt(position).apply(app, list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Sends a broadcast and lets the manifest's receiver take it. */
    private void deliver(Intent sent) {
        app.sendBroadcast(sent);
        // Idling the main looper lets the receiver run before the caller checks for started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The last broadcast the app sent; it throws if none was sent.
     */
    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /**
     * Each provider is checked in turn for its meta-data resource, title, service, click template
     * and refresh broadcast. The service class is WidgetService with the widget's 1-based number
     * appended after the first: i=0 gives WidgetService, and i=3 gives WidgetService4.
     */
    @Test
    public void addingAWidgetShowsTitleListOfItsServiceRefreshAndRowClick() throws Exception {
        String[] titles = {"Friends", "Family", "Work", "Favourites", "Emergency"};
        for (int i = 0; i < 5; i++) {
            ComponentName provider = new ComponentName(app, PROVIDERS.get(i));
            assertEquals(R.xml.widget_info, app.getPackageManager().getReceiverInfo(provider,
                    PackageManager.GET_META_DATA).metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
            int id = add(PROVIDERS.get(i));
            assertEquals(titles[i], text(host.getViewFor(id), R.id.txtxtitle));
            ComponentName service = serviceIntent(id).getComponent();
            assertEquals(WidgetService.class.getName() + (i > 0 ? i + 1 : ""), service.getClassName());
            assertEquals(Manifest.permission.BIND_REMOTEVIEWS, app.getPackageManager().getServiceInfo(service, 0).permission);
            // The list's tag holds the row-click template PendingIntent. Its saved intent must
            // target this same provider.
            Intent template = shadowOf((PendingIntent) list(id).getTag()).getSavedIntent();
            assertEquals("LIST_ITEM_CLICKED_ACTION", template.getAction());
            assertEquals(provider, template.getComponent());
            // The refresh click must broadcast to this provider with this widget's id. It is not
            // idled here, so the provider does not yet handle it.
            host.getViewFor(id).findViewById(R.id.refresh_button).performClick();
            Intent refresh = lastBroadcast();
            assertEquals("REFRESH_WIDGET_ACTION", refresh.getAction());
            assertEquals(provider, refresh.getComponent());
            assertEquals(id, refresh.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        }
    }

    @Test
    public void rowsShowNameWithPhotoOrColouredInitial() throws Exception {
        // A 3×2 photo, so a row bitmap of width 3 can be traced to it.
        Bitmap photo = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        new ContactDatabase(app).insertContact("4", "Zoe", "444", png.toByteArray());
        new ContactDatabase(app).insertContact("4", "bob", "445", null);
        int id = add(WidgetProvider5.class);
        IRemoteViewsFactory factory = rows(id);
        assertEquals(2, factory.getCount());
        View zoe = row(factory, 0, list(id));
        assertEquals("Zoe", text(zoe, R.id.widget_item));
        assertEquals(3, ((BitmapDrawable) ((ImageView) zoe.findViewById(R.id.iv_image)).getDrawable()).getBitmap().getWidth());
        // With a photo, the initial's text view is hidden rather than gone.
        assertEquals(View.INVISIBLE, zoe.findViewById(R.id.txt_contactname).getVisibility());
        View bob = row(factory, 1, list(id));
        assertEquals("bob", text(bob, R.id.widget_item));
        assertEquals(View.VISIBLE, bob.findViewById(R.id.txt_contactname).getVisibility());
        // The initial keeps the name's case: "bob" shows "b", over the bg2 drawable.
        assertEquals("b", text(bob, R.id.txt_contactname));
        assertEquals(R.drawable.bg2, shadowOf(((ImageView) bob.findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachWidgetListsOnlyItsOwnCategory() throws Exception {
        // One contact per category "0" to "4", named C0 to C4 with numbers 100 to 104.
        for (int category = 0; category < 5; category++) {
            new ContactDatabase(app).insertContact(String.valueOf(category), "C" + category, "10" + category, null);
        }
        for (int i = 0; i < 5; i++) {
            int id = add(PROVIDERS.get(i));
            IRemoteViewsFactory factory = rows(id);
            // Each widget's factory must hold exactly one row, the one from its own category.
            assertEquals(1, factory.getCount());
            assertEquals("C" + i, text(row(factory, 0, list(id)), R.id.widget_item));
        }
    }

    @Test
    public void refreshButtonReloadsItsListAndSaysRefreshed() throws Exception {
        int id = add(WidgetProvider2.class);
        // Clearing drops the reloads recorded while the widget was added, so only the refresh
        // counts.
        host.reloaded.clear();
        host.getViewFor(id).findViewById(R.id.refresh_button).performClick();
        // Lets the refresh broadcast reach the provider, which must reload only this widget and
        // show a "Refreshed" toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(id), host.reloaded);
        assertEquals("Refreshed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateBroadcastReloadsEveryInstanceOfThatProvider() throws Exception {
        // Two instances of provider 3 plus one of provider 1. The update names only the first two.
        int first = add(WidgetProvider3.class);
        int second = add(WidgetProvider3.class);
        add(WidgetProvider.class);
        host.reloaded.clear();
        // Android sends it to the one provider; Robolectric would hand it to every receiver with that filter.
        new WidgetProvider3().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {first, second}));
        // Both named ids are reloaded in the order given, and provider 1's widget is not.
        assertEquals(Arrays.asList(first, second), host.reloaded);
    }

    @Test
    public void tappingARowCallsItsNumber() throws Exception {
        new ContactDatabase(app).insertContact("4", "Zoe", "555", null);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        int id = add(WidgetProvider5.class);
        ListView list = list(id);
        // The list holds each row in a frame of its own, as the launcher's list does.
        FrameLayout item = new FrameLayout(app);
        item.addView(row(rows(id), 0, list));
        // addViewInLayout is protected, so reflection puts the frame into the list as child 0
        // without a layout pass. The item click is then made on a row view the list actually
        // holds.
        ReflectionHelpers.callInstanceMethod(ViewGroup.class, list, "addViewInLayout", ClassParameter.from(View.class, item),
                ClassParameter.from(int.class, 0), ClassParameter.from(ViewGroup.LayoutParams.class, new AbsListView.LayoutParams(-1, -2)));
        list.performItemClick(item, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555", call.getDataString());
        // A call started from outside an activity must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void noCallForAnUnsavedNumberOrWithoutPermission() throws Exception {
        // Ann's number 111 is saved in category 0, the category of WidgetProvider, which receives
        // the click.
        new ContactDatabase(app).insertContact("0", "Ann", "111", null);
        Intent click = new Intent(app, WidgetProvider.class).setAction("LIST_ITEM_CLICKED_ACTION");
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The clicked number travels in EXTRA_CLICKED_FILE. "999" is not saved, so nothing starts
        // even with CALL_PHONE granted.
        deliver(click.putExtra("EXTRA_CLICKED_FILE", "999"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // putExtra replaces the value on the same intent, and the saved 111 now starts a call.
        deliver(click.putExtra("EXTRA_CLICKED_FILE", "111"));
        assertNotNull(shadowOf(app).getNextStartedActivity());
        // With the permission denied, even the saved 111 starts nothing.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        deliver(click);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
