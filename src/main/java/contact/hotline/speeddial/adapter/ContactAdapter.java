/*
 * Shows contacts as grid tiles. Each tile has the name, either the stored photo or one of ten
 * backgrounds with the name's first letter, a remove button that is hidden at first, and a tap
 * that places a call. ContactViewHolder caches each tile's views, and binding reads the contact at
 * the given position. The list passed in is kept by reference, so a remove tap changes the
 * caller's list and also deletes the matching database row.
 */
package contact.hotline.speeddial.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import contact.hotline.speeddial.ContactDatabase;
import contact.hotline.speeddial.R;
import contact.hotline.speeddial.model.ContactItem;

import java.util.ArrayList;

public final class ContactAdapter extends RecyclerView.a_2 {
    /**
     * Stored as given by the constructor, not copied, so removals made here also show in the
     * creating fragment's list.
     */
    ArrayList<ContactItem> contacts;
    Context context;
    /**
     * Stays null until the first remove tap; each remove tap replaces it with a new helper.
     */
    ContactDatabase dbHelper;

    /**
     * Caches the four child views, looked up once per inflated tile, so binding does not search
     * the view tree again.
     */
    public static class ContactViewHolder extends RecyclerView.w {
        TextView contactText;
        ImageView contactImage;
        TextView nameText;
        ImageView removeButton;

        /**
         * If the inflated layout lacks one of these ids, that field stays null and binding fails
         * when it uses it.
         */
        public ContactViewHolder(View itemView) {
            super(itemView);
            this.contactText = (TextView) itemView.findViewById(R.id.txt_contact);
            this.contactImage = (ImageView) itemView.findViewById(R.id.image_contact);
            this.nameText = (TextView) itemView.findViewById(R.id.txt_contactname);
            this.removeButton = (ImageView) itemView.findViewById(R.id.btnremove);
        }
    }

    public ContactAdapter(ArrayList<ContactItem> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public final int a() {
        // Follows the list's current size, so a removed contact drops out once the list shrinks.
        return this.contacts.size();
    }

    @Override
    public final int a(int position) {
        // Every position reports type 1, so binding always takes the case 1 branch.
        return 1;
    }

    @Override
    public final RecyclerView.w a(ViewGroup parent, int viewType) {
        View v;
        // Types 0 and 1 inflate the same tile layout; any other type yields null.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.griditem_contact, parent, false);
                return new ContactViewHolder(v);
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.griditem_contact, parent, false);
                return new ContactViewHolder(v);
            default:
                return null;
        }
    }

    @Override
    public final void a(RecyclerView.w holder, final int position) {
        ContactViewHolder contactHolder = (ContactViewHolder) holder;
        // Dispatches on the type returned by a(int) for this position, which is always 1.
        switch (a(position)) {
            case 0:
                contactHolder.contactImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                    }
                });
                return;
            case 1:
                TextView contactText = contactHolder.contactText;
                final ImageView contactImage = contactHolder.contactImage;
                final ImageView removeButton = contactHolder.removeButton;
                final TextView nameText = contactHolder.nameText;
                // A tile bound again for another row starts with its remove button hidden.
                removeButton.setVisibility(View.INVISIBLE);
                removeButton.setClickable(false);
                contactText.setText(this.contacts.get(position).name);
                // Without a photo, the background is picked by position modulo 10: position 13
                // gives 13 % 10 = 3, so bg4. Only a negative position can reach the default
                // branch.
                if (this.contacts.get(position).photo == null) {
                    switch (position % 10) {
                        case 0:
                            contactImage.setImageResource(R.drawable.bg1);
                            break;
                        case 1:
                            contactImage.setImageResource(R.drawable.bg2);
                            break;
                        case 2:
                            contactImage.setImageResource(R.drawable.bg3);
                            break;
                        case 3:
                            contactImage.setImageResource(R.drawable.bg4);
                            break;
                        case 4:
                            contactImage.setImageResource(R.drawable.bg5);
                            break;
                        case 5:
                            contactImage.setImageResource(R.drawable.bg6);
                            break;
                        case 6:
                            contactImage.setImageResource(R.drawable.bg7);
                            break;
                        case 7:
                            contactImage.setImageResource(R.drawable.bg8);
                            break;
                        case 8:
                            contactImage.setImageResource(R.drawable.bg9);
                            break;
                        case 9:
                            contactImage.setImageResource(R.drawable.bg10);
                            break;
                        default:
                            contactImage.setImageResource(R.drawable.bg1);
                            break;
                    }
                    // charAt(0) needs a non-empty name; an empty one throws
                    // StringIndexOutOfBoundsException.
                    nameText.setText(String.valueOf(this.contacts.get(position).name.charAt(0)));
                } else {
                    contactImage.setImageBitmap(this.contacts.get(position).photo);
                    // Clearing the letter keeps an initial from an earlier binding of this reused
                    // tile from showing over the photo.
                    nameText.setText("");
                }
                // Long press switches the remove button between INVISIBLE and VISIBLE, and keeps
                // its clickability in step.
                contactImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public final boolean onLongClick(View v) {
                        if (removeButton.getVisibility() == View.INVISIBLE) {
                            removeButton.setVisibility(View.VISIBLE);
                            removeButton.setClickable(true);
                        } else {
                            removeButton.setVisibility(View.INVISIBLE);
                            removeButton.setClickable(false);
                        }
                        // Returning true consumes the long press, so no click, and so no call,
                        // follows on release.
                        return true;
                    }
                });
                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Each remove tap makes a new helper and keeps it in the field, then opens
                        // a writable database for one delete and closes it again.
                        ContactAdapter.this.dbHelper = new ContactDatabase(ContactAdapter.this.context);
                        // position is the index captured when this tile was bound. The id is read
                        // here, before the list entry is removed below.
                        String id = ContactAdapter.this.contacts.get(position).id;
                        dbHelper.database = dbHelper.getWritableDatabase();
                        // Deletes the rows whose id column equals this contact's id, passed as a
                        // bound argument instead of being joined into the SQL text.
                        dbHelper.database.delete(ContactDatabase.tableName, ContactDatabase.idColumn + "=?", new String[]{String.valueOf(id)});
                        dbHelper.database.close();
                        // The list entry is removed only after the delete returns, and later
                        // entries move down by one index.
                        ContactAdapter.this.contacts.remove(position);
                        // notify observers that the data set changed
                        ContactAdapter.this.a.a();
                    }
                });
                contactImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Builds a tel: URI from the stored number; for example, a number of 12345
                        // gives "tel:12345", which ACTION_CALL dials.
                        callIntent.setData(Uri.parse("tel:" + ContactAdapter.this.contacts.get(position).number));
                        // The call starts only when CALL_PHONE is granted. Otherwise the tap does
                        // nothing, and no permission is requested here.
                        if (ActivityCompat.checkSelfPermission(ContactAdapter.this.context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            ContactAdapter.this.context.startActivity(callIntent);
                        }
                    }
                });
                return;
            default:
                return;
        }
    }
}
