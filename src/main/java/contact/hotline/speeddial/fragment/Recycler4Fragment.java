/*
 * Shows the stored contacts with category 4 in a three-column grid. loadContacts reads every
 * database row and keeps only the matching ones in a new list. a(View, Bundle) binds the views,
 * loads, and attaches a ContactAdapter over that list. o() loads again and attaches a fresh
 * adapter, because each load creates a new list object that the prior adapter does not hold.
 */
package contact.hotline.speeddial.fragment;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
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

public class Recycler4Fragment extends f {
    ContactAdapter adapter;
    /**
     * Replaced by a new list on each load. The adapter edits whichever list it was built with when
     * a contact is removed.
     */
    ArrayList<ContactItem> contacts;
    ContactDatabase dbHelper;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private void loadContacts() {
        this.dbHelper = new ContactDatabase(j());
        Cursor res = this.dbHelper.queryAllContacts();
        this.contacts = new ArrayList<>();
        if (res.moveToFirst()) {
            do {
                Bitmap bitmap;
                String id = res.getString(res.getColumnIndex(ContactDatabase.idColumn));
                // Integer.parseInt throws NumberFormatException on a null or non-numeric category,
                // ending the whole load.
                int category = Integer.parseInt(res.getString(res.getColumnIndex(ContactDatabase.categoryColumn)));
                String name = res.getString(res.getColumnIndex(ContactDatabase.nameColumn));
                String number = res.getString(res.getColumnIndex(ContactDatabase.numberColumn));
                // getBlob returns null for a NULL photo, so decoding is skipped for that row.
                byte[] photo = res.getBlob(res.getColumnIndex(ContactDatabase.photoColumn));
                if (photo != null) {
                    bitmap = CActicity.decodeBitmap(photo);
                } else {
                    bitmap = null;
                }
                // Both branches add the same fields and differ only in the photo. A category 4 row
                // is therefore always added, with its decoded bitmap or with null. A row with
                // category 3, for example, is dropped.
                if (bitmap != null) {
                    if (category == 4) {
                        this.contacts.add(new ContactItem(id, category, name, number, bitmap));
                    }
                } else if (category == 4) {
                    this.contacts.add(new ContactItem(id, category, name, number, null));
                }
            } while (res.moveToNext());
        }
        res.close();
    }

    public static Recycler4Fragment newInstance() {
        return new Recycler4Fragment();
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Must run before mRecyclerView is used below, because the field is null until then.
        ButterKnife.bind(this, view);
        this.dbHelper = new ContactDatabase(j());
        this.contacts = new ArrayList<>();
        loadContacts();
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(k()));
        // The three-column grid replaces the linear manager set just before it, so tiles sit three
        // to a row.
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(k(), 3));
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.b(new com.github.florent37.materialviewpager.header.b());
        // Built after loadContacts, so it receives the filtered list and not the empty one created
        // two lines above.
        this.adapter = new ContactAdapter(this.contacts, j());
        this.mRecyclerView.setAdapter(this.adapter);
        this.adapter.a.a();
    }

    @Override
    public final void o() {
        super.o();
        // Picks up database changes made since the last load. A new adapter follows because
        // loadContacts replaced the list object.
        loadContacts();
        this.adapter = new ContactAdapter(this.contacts, j());
        this.mRecyclerView.setAdapter(this.adapter);
    }
}
