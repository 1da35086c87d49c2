/*
 * Robolectric tests that launch the app's launcher activity and drive the main screen as a user
 * would: five tabs whose clicks switch page and header colour, first-run hints, the permission
 * request, adding a picked phone contact, per-category tile grids, calling on tap, removing on
 * long press, the exit popup and the toolbar home button. Every test gets its activity from
 * launch(), which also checks that the manifest's launch intent names CActicity. Data is written
 * through ContactDatabase before launch, and results are read back through that database or the
 * RecyclerView pages. The Contacts provider stands in for the contacts app, and its static photo
 * decides whether a pick gets a picture, so it must be set before the pick it should affect.
 */
package contact.hotline.speeddial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.github.florent37.materialviewpager.MaterialViewPager;

import contact.hotline.speeddial.adapter.ContactAdapter;
import contact.hotline.speeddial.fragment.RecyclerViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/**
 * Runs under Robolectric, so activities, views and the main looper run on the JVM, and their
 * recorded effects are read through shadowOf.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The main screen is expected to request these permissions in this order, since
     * assertArrayEquals also compares order. The same array is later granted so that a second
     * launch has nothing to ask.
     */
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CALL_PHONE", "android.permission.INTERNET", "android.permission.READ_CONTACTS"};

    /** Plays the contacts app: the picked phone row, the number lookup and the contact's photo. */
    public static class Contacts extends ContentProvider {
        /**
         * PNG bytes served as contact 7's photo. When null, the photo query returns a cursor with
         * no rows.
         */
        static byte[] photo;

        /**
         * Answers by path alone and ignores projection, selection and order. "/data/..." is the
         * picked phone row, "/phone_lookup/555-0101..." maps that number to contact 7, and any
         * other path is handled as the photo query. Example: a pick of data/4 yields "555 0101",
         * whose lookup path does not match, so the lookup gets an empty photo-shaped cursor and
         * finds no contact.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor;
            if (uri.getPath().startsWith("/data")) {
                cursor = new MatrixCursor(new String[]{"display_name", "data1"});
                // Row 4's number is one that the phone lookup finds under no contact.
                cursor.addRow(new Object[]{"Ann", uri.getPath().equals("/data/4") ? "555 0101" : "555-0101"});
            } else if (uri.getPath().startsWith("/phone_lookup/555-0101")) {
                // Id 7 is what links this lookup to the "/contacts/7/photo" path below.
                cursor = new MatrixCursor(new String[]{"display_name", "_id"});
                cursor.addRow(new Object[]{"Ann", "7"});
            } else {
                // "data15" is the column name that ContactsContract's Photo.PHOTO constant refers
                // to. Any unmatched path, including an unknown number's lookup, gets this column
                // with no rows.
                cursor = new MatrixCursor(new String[]{"data15"});
                if (uri.getPath().equals("/contacts/7/photo") && photo != null) {
                    cursor.addRow(new Object[]{photo});
                }
            }
            return cursor;
        }

        /**
         * Returning true tells Android the provider loaded. The other overrides do nothing because
         * the tests only query it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The Robolectric application; its package manager resolves the manifest's launcher entry.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new activity from the real launch intent, and setup() takes it through
     * create, start, resume and visible before it is returned.
     */
    private ActivityController<CActicity> launch() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(CActicity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(CActicity.class, launch).setup();
    }

    /**
     * Relies on the library's child order: the third child of the MaterialViewPager is taken as
     * the tab strip, which the first test checks holds five titles.
     */
    private static ViewGroup tabStrip(Activity activity) {
        return (ViewGroup) ((MaterialViewPager) activity.findViewById(R.id.materialViewPager)).getChildAt(2);
    }

    /**
     * Assumes the inner ViewPager's children are in tab order. The grid is the first child of each
     * page.
     */
    private static RecyclerView grid(CActicity activity, int tab) {
        ViewGroup page = (ViewGroup) activity.mViewPager.getViewPager().getChildAt(tab);
        return (RecyclerView) page.getChildAt(0);
    }

    /**
     * Searches the whole window tree, so matching text in any attached view counts, whether or not
     * it is visible.
     */
    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that stops at the first TextView whose text equals the string exactly.
     * contentEquals also matches styled CharSequence text.
     */
    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A 4×4 bitmap encoded as PNG, so the app can decode a non-null photo from it. For PNG the
     * quality value 100 is ignored.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Takes the next recorded started activity from the application shadow, or null if there is
     * none. Tests call it once beforehand to drain intents queued during launch.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * For each tab, clicking its title must select that page and repaint the header in that tab's
     * colour. The first launch shows the add hint and requests the permissions with code 124.
     * After granting, a new activity shows no hint and makes no request.
     */
    @Test
    public void startShowsFiveColouredTabsToolbarHintAndAsksPermissionsOnce() {
        CActicity activity = launch().get();
        ViewGroup strip = tabStrip(activity);
        String[] titles = {"Friends", "Family", "Office", "Favourite", "Emergency"};
        int[] colours = {R.color.green, R.color.blue, R.color.cyan, R.color.red, R.color.lime};
        // The pager's first child is the header whose background follows the selected tab.
        View header = ((ViewGroup) activity.mViewPager).getChildAt(0);
        assertEquals(5, strip.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) strip.getChildAt(i)).getText().toString());
            strip.getChildAt(i).performClick();
            assertEquals(i, activity.mViewPager.getViewPager().getCurrentItem());
            // The cast assumes a flat colour background. getColor turns the colour resource into
            // the ARGB int the drawable reports.
            assertEquals(context.getColor(colours[i]), ((ColorDrawable) header.getBackground()).getColor());
        }
        assertNotNull(activity.getActionBar());
        assertTrue(activity.findViewById(R.id.logo_white).isShown());
        assertTrue(shows(activity, "Click here to Add Contact"));
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(124, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        CActicity again = launch().get();
        assertFalse(shows(again, "Click here to Add Contact"));
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    /**
     * Opens the Family tab (index 1) and taps the logo, which should start a phone-number pick for
     * result. Picked results are then fed back. A cancel saves nothing; two OK picks of data/3,
     * once with a photo and once without, save two rows because duplicates are kept; data/4 saves
     * its spaced number with no photo.
     */
    @Test
    public void addSavesThePickedContactUnderTheOpenTab() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Contacts.photo = png();
        ActivityController<CActicity> controller = launch();
        CActicity activity = controller.get();
        tabStrip(activity).getChildAt(1).performClick();
        activity.findViewById(R.id.logo_white).performClick();
        // The same request intent is passed back to receiveResult so each result is matched to
        // this pick.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, pick.getType());

        Intent picked = new Intent().setData(Uri.parse("content://com.android.contacts/data/3"));
        // A cancelled result is ignored even though its data names a row: the count stays 0.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, picked);
        assertEquals(0, new ContactDatabase(context).queryAllContacts().getCount());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        // Clearing the photo between two identical picks makes the second row photo-less, showing
        // that each pick reads the photo again.
        Contacts.photo = null;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/4")));
        // The assertions expect insertion order: the photo row, the photo-less row, then the
        // data/4 row.
        Cursor rows = new ContactDatabase(context).queryAllContacts();
        assertEquals(3, rows.getCount());
        rows.moveToFirst();
        // The category is stored as a string; "1" is the index of the tab clicked above.
        assertEquals("1", rows.getString(rows.getColumnIndex(ContactDatabase.categoryColumn)));
        assertEquals("Ann", rows.getString(rows.getColumnIndex(ContactDatabase.nameColumn)));
        assertEquals("555-0101", rows.getString(rows.getColumnIndex(ContactDatabase.numberColumn)));
        assertNotNull(rows.getBlob(rows.getColumnIndex(ContactDatabase.photoColumn)));
        rows.moveToNext();
        assertNull(rows.getBlob(rows.getColumnIndex(ContactDatabase.photoColumn)));
        rows.moveToNext();
        assertEquals("555 0101", rows.getString(rows.getColumnIndex(ContactDatabase.numberColumn)));
        assertNull(rows.getBlob(rows.getColumnIndex(ContactDatabase.photoColumn)));

        // The test pauses and resumes before counting tiles, so the grids are expected to reload
        // on resume. All three rows land on tab 1 and none on tab 0.
        controller.pause().resume();
        assertEquals(3, grid(activity, 1).getChildCount());
        assertEquals(0, grid(activity, 0).getChildCount());
    }

    @Test
    public void eachTabListsItsCategoryAsTilesAndFriendsHintsOnce() {
        // Rows are written straight to the database before any launch. Categories "0" and "2" are
        // expected on tabs 0 and 2.
        ContactDatabase database = new ContactDatabase(context);
        database.insertContact("0", "Ann", "1", null);
        database.insertContact("0", "Bob", "2", png());
        database.insertContact("2", "Cid", "3", null);
        // Leaving the screen before the hint's two seconds are up skips the hint there.
        launch().pause().stop().destroy();
        // This second launch is the first to stay on screen for two seconds, so it should show the
        // call hint, and no later one should.
        CActicity activity = launch().get();

        RecyclerView friends = grid(activity, 0);
        assertEquals(3, friends.getColumnCount());
        assertEquals(2, friends.getChildCount());
        View ann = friends.getChildAt(0);
        assertEquals("Ann", ((TextView) ann.findViewById(R.id.txt_contact)).getText().toString());
        // A contact without a photo shows its first letter over a background drawable, bg1 for
        // Ann.
        assertEquals("A", ((TextView) ann.findViewById(R.id.txt_contactname)).getText().toString());
        ImageView tile = ann.findViewById(R.id.image_contact);
        assertEquals(R.drawable.bg1, shadowOf(tile.getDrawable()).getCreatedFromResId());
        ImageView photo = friends.getChildAt(1).findViewById(R.id.image_contact);
        // Robolectric reports -1 for a drawable not created from a resource, here the one decoded
        // from Bob's stored bytes.
        assertEquals(-1, shadowOf(photo.getDrawable()).getCreatedFromResId());
        assertEquals(1, grid(activity, 2).getChildCount());
        for (int tab : new int[]{1, 3, 4}) {
            assertEquals(0, grid(activity, tab).getChildCount());
        }

        // Advances the main looper two seconds so the delayed hint is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shows(activity, "Click here to make CALL"));
        // A fresh activity after the hint has been shown does not show it, so the shown state
        // outlives the activity.
        CActicity again = launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shows(again, "Click here to make CALL"));
    }

    @Test
    public void tapCallsOnlyWithCallPermission() {
        new ContactDatabase(context).insertContact("0", "Ann", "555-0101", null);
        CActicity activity = launch().get();
        View tile = grid(activity, 0).getChildAt(0).findViewById(R.id.image_contact);
        // Drains intents from launch so that null below means the tap started nothing.
        nextStarted();
        tile.performClick();
        assertNull(nextStarted());

        // Once CALL_PHONE is granted, the same tile starts ACTION_CALL with a tel: URI built from
        // the stored number unchanged.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        tile.performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0101", call.getDataString());
    }

    /**
     * Ann and Bob both sit in category "0", so removing the first tile must leave Bob as the only
     * tile.
     */
    @Test
    public void longPressShowsRemoveWithoutCallingAndRemoveDeletes() {
        ContactDatabase database = new ContactDatabase(context);
        database.insertContact("0", "Ann", "1", null);
        database.insertContact("0", "Bob", "2", null);
        CActicity activity = launch().get();
        RecyclerView friends = grid(activity, 0);
        View remove = friends.getChildAt(0).findViewById(R.id.btnremove);
        // Each tile's remove button starts hidden, not gone.
        assertEquals(View.INVISIBLE, remove.getVisibility());
        // A consumed long press is what keeps a real touch from also clicking the tile and dialling.
        assertTrue(friends.getChildAt(0).findViewById(R.id.image_contact).performLongClick());
        assertEquals(View.VISIBLE, remove.getVisibility());
        // A real RecyclerView binds a tile again for another row: its remove button starts hidden.
        ContactAdapter adapter = new ContactAdapter(RecyclerViewFragment.contacts, activity);
        RecyclerView.w holder = adapter.a(friends, 1);
        adapter.a(holder, 0);
        // A long press on this holder's tile would show its remove button. The assertion after the
        // next call expects it hidden for row 1.
        holder.itemView.findViewById(R.id.image_contact).performLongClick();
        adapter.a(holder, 1);
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.btnremove).getVisibility());

        // Remove must update both the grid and the database: Ann goes, Bob moves to position 0,
        // and one row remains.
        remove.performClick();
        assertEquals(1, friends.getChildCount());
        assertEquals("Bob", ((TextView) friends.getChildAt(0).findViewById(R.id.txt_contact)).getText().toString());
        assertEquals(1, new ContactDatabase(context).queryAllContacts().getCount());
    }

    @Test
    public void backOpensExitPopup() {
        CActicity activity = launch().get();
        activity.onBackPressed();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.closeme).performClick();
        assertFalse(popup.isShowing());
        assertFalse(activity.isFinishing());

        // The clicks below go to the dialog from the first back press, so each back press is
        // expected to show that same instance again.
        activity.onBackPressed();
        nextStarted();
        // btn_cancel is the button expected to open the store page with ACTION_VIEW, not a plain
        // dismiss.
        popup.findViewById(R.id.btn_cancel).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=contact.hotline.speeddial", rate.getDataString());

        activity.onBackPressed();
        // Only btn_okay finishes the activity; closeme above only hides the popup.
        popup.findViewById(R.id.btn_okay).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarHomeButtonOpensMenuScreen() {
        CActicity activity = launch().get();
        ViewGroup toolbar = activity.mViewPager.getToolbar();
        // Drains earlier intents so the next one read is the one from the home button.
        nextStarted();
        // Every ImageButton in the toolbar is clicked, the navigation button among them, and the
        // menu screen MyActivity must be the next start.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(MyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
