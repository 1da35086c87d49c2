/*
 * Main screen: a five-tab MaterialViewPager whose logo launches a contact picker. On API 23 and
 * up, onCreate sets the layout and requests, in one batch, each listed permission not yet granted.
 * It then binds mViewPager and installs the tab adapter and the header listener. A picked phone
 * row goes through onActivityResult, which looks up the number to find a contact id and photo. It
 * then saves the name, number, photo bytes and the tab shown at pick time through contactSaver.
 * Back opens an exit popup instead of finishing.
 */
package contact.hotline.speeddial;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.f;
import android.support.v4.app.p;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.materialviewpager.MaterialViewPager;

import contact.hotline.speeddial.adapter.ContactAdapter;
import contact.hotline.speeddial.fragment.Recycler1Fragment;
import contact.hotline.speeddial.fragment.Recycler2Fragment;
import contact.hotline.speeddial.fragment.Recycler3Fragment;
import contact.hotline.speeddial.fragment.Recycler4Fragment;
import contact.hotline.speeddial.fragment.RecyclerViewFragment;
import contact.hotline.speeddial.model.ContactItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CActicity extends NavDrawerActivity {

    @BindView(R.id.materialViewPager)
    public MaterialViewPager mViewPager;
    /**
     * Static, so the last pick's photo outlives this instance; onActivityResult resets it to null
     * before each lookup.
     */
    static Bitmap contactPhoto;
    private final int permissionRequestCode = 124;
    /**
     * Created in onCreate; onActivityResult writes each picked contact through it.
     */
    ContactDatabase contactSaver;
    /**
     * Made once in onCreate and reused by every back press, which resets its content view.
     */
    Dialog dialog;
    String contactName, phoneNumber;
    ArrayList<ContactItem> contacts;
    /**
     * Tags the contact-picker launch; onActivityResult ignores results with any other code.
     */
    public final int pickRequestCode = 2015;
    /**
     * Index of the tab shown at pick time, as text. For example, a pick made on the third tab
     * stores "2", which the title mapping calls Office.
     */
    String savedPage;
    AdsManager adHelper;
    ContactAdapter contactAdapter;

    /**
     * bytes must not be null. BitmapFactory returns null when the bytes are not a decodable image.
     */
    public static Bitmap decodeBitmap(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // Adds a missing permission to the list; returns false when no rationale should be shown for it.
    private boolean checkPermission(List<String> missing, String permission) {
        // Below API 23, permissions are granted at install, so nothing is added.
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        missing.add(permission);
        return shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Acts only on a successful pick: reads the name and number from the returned row and finds a
     * contact id for that number. It loads that contact's photo if there is one, then stores the
     * name, number, tab and photo bytes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            // The picker was launched with the phone content type, so this row is a phone entry
            // whose data1 column holds the number.
            Cursor picked = managedQuery(data.getData(), null, null, null, null);
            if (picked.moveToFirst()) {
                contactName = picked.getString(picked.getColumnIndex("display_name"));
                phoneNumber = picked.getString(picked.getColumnIndex("data1"));
                savedPage = String.valueOf(mViewPager.getViewPager().getCurrentItem());
                String contactId = null;
                // PhoneLookup filters contacts by the number itself, so the id comes from the
                // number rather than from the picked row.
                Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
                // Cleared first so a photo from an earlier pick is never saved with this contact.
                contactPhoto = null;
                Cursor lookup = getContentResolver().query(lookupUri, new String[]{"display_name", "_id"}, null, null, null);
                if (lookup != null) {
                    // With several matches the loop keeps the last row's id.
                    while (lookup.moveToNext()) {
                        contactId = lookup.getString(lookup.getColumnIndexOrThrow("_id"));
                    }
                    lookup.close();
                }
                // No contact matched the number when contactId is still null: there is no photo to open.
                InputStream photoStream = contactId == null ? null : ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)));
                if (photoStream != null) {
                    // decodeStream yields null for data it cannot decode; the null check below
                    // then stores no photo.
                    contactPhoto = BitmapFactory.decodeStream(photoStream);
                    try {
                        photoStream.close();
                    } catch (IOException e) {
                        // The photo is already decoded; nothing else holds the stream.
                    }
                }
                if (contactPhoto != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument 0 is ignored and the full image is
                    // kept.
                    contactPhoto.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                    contactSaver.insertContact(savedPage, contactName, phoneNumber, byteArrayOutputStream.toByteArray());
                } else {
                    // No photo was found or none could be decoded, so the row is stored with null
                    // image bytes.
                    contactSaver.insertContact(savedPage, contactName, phoneNumber, null);
                }

                adHelper.showRandomInterstitial();
            }
        }
    }

    /**
     * Replaces the default back action: super is not called, so back never finishes the activity
     * directly and shows an exit popup instead.
     */
    @Override
    public void onBackPressed() {
        // Setting the layout again inflates fresh views each time, so listeners are attached to
        // new views rather than stacked on old ones.
        dialog.setContentView(R.layout.custompopup);


        ImageView cancelButton = dialog.findViewById(R.id.closeme);
        TextView ok = dialog.findViewById(R.id.btn_okay);
        TextView rateus = dialog.findViewById(R.id.btn_cancel);
        // Clears the dialog window's own background so only the custom layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Finishes this activity and the ones below it in the task that share its
                // affinity.
                ActivityCompat.finishAffinity(CActicity.this);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();


            }
        });
        // The view held as rateus, found by id btn_cancel, opens the app's store page and then
        // hides the popup.
        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=contact.hotline.speeddial"));
                startActivity(intent);
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    /**
     * Order matters: the layout is set before ButterKnife.bind, and bind must run before
     * mViewPager is used for the toolbar, adapter, listener and title strip.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ca);
        dialog = new Dialog(this);

        adHelper = new AdsManager(this);
        adHelper.showRandomInterstitial();


        // Runtime permission requests exist only from API 23; older versions grant everything at
        // install.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> rationaleNames = new ArrayList<>();
            List<String> missingPermissions = new ArrayList<>();
            // missingPermissions gathers every permission still missing, so they can be requested
            // in one batch.
            if (!checkPermission(missingPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                rationaleNames.add("Write Storage");
            }
            if (!checkPermission(missingPermissions, Manifest.permission.CALL_PHONE)) {
                rationaleNames.add("Call");
            }
            // INTERNET is a normal permission granted at install, so this check normally finds it
            // granted and adds nothing.
            if (!checkPermission(missingPermissions, Manifest.permission.INTERNET)) {
                rationaleNames.add("Internet");
            }

            if (!checkPermission(missingPermissions, Manifest.permission.READ_CONTACTS)) {
                rationaleNames.add("Contacts");
            }

            // Requests only when something is missing. For example, if only CALL_PHONE and
            // READ_CONTACTS are denied, one batch of two is sent. The call returns at once, and
            // the rest of onCreate runs without waiting for the answer.
            if (missingPermissions.size() > 0) {
                requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), permissionRequestCode);
            }
        }
        setTitle("");
        ButterKnife.bind(this);
        Toolbar toolbar = mViewPager.getToolbar();
        // getToolbar may return null, so the toolbar is passed on only when present.
        if (toolbar != null) {
            e().a(toolbar);
        }

        // Must exist before any pick result arrives, since onActivityResult inserts through it.
        contactSaver = new ContactDatabase(this);
        contactAdapter = new ContactAdapter(contacts, this);

        // Adapter over the fragment manager: a() returns 5, a(position) builds a fresh fragment
        // for each tab, and b(position) gives that tab's title.
        mViewPager.getViewPager().setAdapter(new p(d()) {

            @Override
            public int a() {
                return 5;
            }

            @Override
            public f a(int position) {
                // position % 5 keeps the index in 0 to 4. For example, 7 gives 2 and
                // Recycler2Fragment; only a negative position such as -1 reaches the default.
                switch (position % 5) {

                    case 0:
                        return RecyclerViewFragment.newInstance();

                    case 1:
                        return Recycler1Fragment.newInstance();
                    case 2:
                        return Recycler2Fragment.newInstance();
                    case 3:
                        return Recycler3Fragment.newInstance();
                    case 4:
                        return Recycler4Fragment.newInstance();

                    default:
                        return RecyclerViewFragment.newInstance();
                }
            }

            @Override
            public CharSequence b(int position) {
                // Uses the same index mapping as a(position), so tab 3 is both Recycler3Fragment
                // and "Favourite"; these indices are the values saved as savedPage.
                switch (position % 5) {
                    case 0:
                        return "Friends";
                    case 1:
                        return "Family";
                    case 2:
                        return "Office";
                    case 3:
                        return "Favourite";
                    case 4:
                        return "Emergency";

                    default:
                        return "";
                }
            }
        });

        mViewPager.setMaterialViewPagerListener(new MaterialViewPager.a_2() {
            @Override
            public com.github.florent37.materialviewpager.header.a_2 a(int position) {
                // No modulo here: positions 0 to 4 each pair a color resource with a remote image
                // address, and any other position returns null.
                switch (position) {
                    case 0:
                        return com.github.florent37.materialviewpager.header.a_2.a(R.color.green, "https://i.imgur.com/vDLdo6v.jpg");
                    case 1:
                        return com.github.florent37.materialviewpager.header.a_2.a(R.color.blue, "http://i66.tinypic.com/15wfjlv.jpg");
                    case 2:
                        return com.github.florent37.materialviewpager.header.a_2.a(R.color.cyan, "http://i66.tinypic.com/15f6f76.jpg");
                    case 3:
                        return com.github.florent37.materialviewpager.header.a_2.a(R.color.red, "http://i67.tinypic.com/2yorbb4.jpg");
                    case 4:
                        return com.github.florent37.materialviewpager.header.a_2.a(R.color.lime, "http://i64.tinypic.com/14jnwd0.jpg");
                    default:
                        return null;
                }
            }

        });
        ViewPager viewPager = mViewPager.getViewPager();
        // With five pages, a limit of 5 on each side keeps every tab's fragment alive instead of
        // rebuilding it on swipe.
        viewPager.setOffscreenPageLimit(5);
        mViewPager.getPagerTitleStrip().setViewPager(mViewPager.getViewPager());
        View logoView = findViewById(R.id.logo_white);
        new a.a.a.f.a_2.a_3(this).a(false).a(a.a.a.c.c.CENTER).a(a.a.a.c.b.ALL).a().b().c().a("Click here to Add Contact").a(logoView).b("intro_focus_1").d();
        if (logoView != null) {
            logoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking with the phone content type returns one phone row, which
                    // onActivityResult reads for display_name and data1.
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, pickRequestCode);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }
}
