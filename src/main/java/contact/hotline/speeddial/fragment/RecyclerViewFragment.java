/*
 * Reads every ContactDatabase row, keeps those with category 0, and shows them through a
 * ContactAdapter in a three-column grid. onViewCreated binds and configures the RecyclerView and
 * attaches the first adapter. Each o() call reloads the list and sets a fresh adapter, and if any
 * contact exists it posts a delayed hint at the grid's first visible tile.
 */
package contact.hotline.speeddial.fragment;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.f;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import contact.hotline.speeddial.CActicity;
import contact.hotline.speeddial.ContactDatabase;
import contact.hotline.speeddial.R;
import contact.hotline.speeddial.adapter.ContactAdapter;
import contact.hotline.speeddial.model.ContactItem;

import java.util.ArrayList;

public class RecyclerViewFragment extends f {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    ContactAdapter adapter;
    ContactDatabase database;

    /**
     * Static, so every instance shares it; each load assigns a new list, and adapters built
     * earlier keep the old one.
     */
    public static ArrayList<ContactItem> contacts;


    /**
     * Creates its own ContactDatabase on each call; a row with a null photo blob still yields an
     * item, with a null bitmap.
     */
    private void loadContacts() {
        database = new ContactDatabase(j());
        Cursor cursor = database.queryAllContacts();
        int category;
        contacts = new ArrayList<ContactItem>();


        if (cursor.moveToFirst()) {
            String id,name,number;



            do {
                //make contact ArrayList
                id=cursor.getString(cursor.getColumnIndex(ContactDatabase.idColumn));
                // The category is stored as text; Integer.parseInt throws NumberFormatException on
                // a null or non-numeric value.
                category=Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactDatabase.categoryColumn)));
                name=cursor.getString(cursor.getColumnIndex(ContactDatabase.nameColumn));
                number=cursor.getString(cursor.getColumnIndex(ContactDatabase.numberColumn));
                Bitmap bitmap;

                byte[] photo=cursor.getBlob(cursor.getColumnIndex(ContactDatabase.photoColumn));
                if (photo!=null) {
                    //convert image from byte[] to Bitmap
                    bitmap = CActicity.decodeBitmap(photo);

                    // Only category 0 is kept: a row with category 2 is read and its photo
                    // decoded, then dropped.
                    if (category == 0)
                        contacts.add(new ContactItem(id, category, name, number, bitmap));
                }
                else
                    if (category == 0) contacts.add(new ContactItem(id, category, name, number, null));


            } while (cursor.moveToNext());
        }
        cursor.close();


    }


    public static RecyclerViewFragment newInstance() {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        return fragment;
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false: the container only supplies layout parameters, and the caller
        // attaches the view.
        View inflatedView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        return inflatedView;
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any use of mRecyclerView, which stays null until bound.
        ButterKnife.bind(this, view);
        database = new ContactDatabase(j());
        contacts = new ArrayList<ContactItem>();
        loadContacts();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(k()));
        // Replaces the linear manager just set, so the grid with three spans per row is what takes
        // effect.
        mRecyclerView.setLayoutManager(new GridLayoutManager(k(), 3));
        mRecyclerView.setHasFixedSize(true);


        //to support MaterialViewPager
        mRecyclerView.b(new com.github.florent37.materialviewpager.header.b());

        adapter = new ContactAdapter(contacts,j());
        mRecyclerView.setAdapter(adapter);
        adapter.a.a();

    }



    @Override
    public final void o() {
        super.o();
        loadContacts();

        // loadContacts replaced the list, so a new adapter is built instead of notifying the old
        // one.
        adapter = new ContactAdapter(contacts,j());
        mRecyclerView.setAdapter(adapter);

        if (contacts.size() > 0) {
            // intro pointing at the first contact in the grid
            Handler handler = new Handler();

            // new Handler() uses the calling thread's Looper, so the hint runs on that thread
            // about 2000 ms later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The screen may have been left, or the tile removed, in the meantime.
                    if (k() == null || mRecyclerView.getChildAt(0) == null) {
                        return;
                    }
                    // getChildAt(0) is the first attached child view, which is the first contact
                    // only while the grid is scrolled to the top.
                    new a.a.a.f.a_2.a_3(k())
                            .a(true)
                            .a(a.a.a.c.c.CENTER)
                            .a(a.a.a.c.b.MINIMUM)
                            .a()
                            .b()
                            .c()
                            .a("Click here to make CALL")
                            .a(mRecyclerView.getChildAt(0))
                            .b("recyclerView_material_intro")
                            .d();
                }
            }, 2000);

        }
    }
}
