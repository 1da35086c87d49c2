/*
 * Feeds a collection widget with one row per contact stored under category 4 in the app's contact
 * database. The framework binds to WidgetService5 and receives a factory built on the application
 * context; onDataSetChanged refills the factory's item list from ContactDatabase, after which
 * getCount and getViewAt serve rows from it. Each widget_item row shows the contact's photo, or a
 * background chosen by position with the name's first letter when no photo is stored, and tapping
 * it hands the contact's number onward.
 */
package contact.hotline.speeddial.Widget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import contact.hotline.speeddial.CActicity;
import contact.hotline.speeddial.ContactDatabase;
import contact.hotline.speeddial.R;
import contact.hotline.speeddial.model.ContactItem;

import java.util.ArrayList;

public final class WidgetService5 extends RemoteViewsService {

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The application context keeps the factory from holding onto this service instance.
        return new Category4ContactViewsFactory(this.getApplicationContext());
    }

    public static final class Category4ContactViewsFactory implements RemoteViewsFactory {

        private final Context context;

        /**
         * Contacts shown by the widget, replaced on every onDataSetChanged.
         */
        private ArrayList<ContactItem> items = new ArrayList<>();

        public Category4ContactViewsFactory(Context context) {
            this.context = context;
        }

        @Override
        public final int getCount() {
            return this.items.size();
        }

        @Override
        public final long getItemId(int position) {
            // Ids are positions, so they follow row order rather than contact identity.
            return position;
        }

        @Override
        public final RemoteViews getLoadingView() {
            // The framework falls back to its default loading view when this returns null.
            return null;
        }

        @Override
        public final RemoteViews getViewAt(int position) {
            // Indexes the list from the most recent reload; position stays under getCount().
            final ContactItem item = this.items.get(position);
            final RemoteViews view = new RemoteViews(this.context.getPackageName(),
                    R.layout.widget_item);
            view.setTextViewText(R.id.widget_item, item.name);
            if (item.photo != null) {
                view.setImageViewBitmap(R.id.iv_image, item.photo);
                // A stored photo replaces the initial, which is hidden.
                view.setViewVisibility(R.id.txt_contactname, View.INVISIBLE);
            } else {
                view.setViewVisibility(R.id.txt_contactname, View.VISIBLE);
                int resId = 0;
                // Background is picked by position modulo ten: position 39 gives 9, so bg10, and
                // position 40 restarts at bg1.
                switch (position % 10) {

                    // Sharing case 0 means any other remainder also lands on bg1.
                    default:
                    case 0:
                        resId = R.drawable.bg1;
                        break;
                    case 1:
                        resId = R.drawable.bg2;
                        break;
                    case 2:
                        resId = R.drawable.bg3;
                        break;
                    case 3:
                        resId = R.drawable.bg4;
                        break;
                    case 4:
                        resId = R.drawable.bg5;
                        break;
                    case 5:
                        resId = R.drawable.bg6;
                        break;
                    case 6:
                        resId = R.drawable.bg7;
                        break;
                    case 7:
                        resId = R.drawable.bg8;
                        break;
                    case 8:
                        resId = R.drawable.bg9;
                        break;
                    case 9:
                        resId = R.drawable.bg10;
                        break;
                }
                view.setImageViewResource(R.id.iv_image, resId);
                view.setViewVisibility(R.id.txt_contactname, View.VISIBLE);
                // The first character of the name becomes the initial, so the name must not be
                // empty.
                view.setTextViewText(R.id.txt_contactname, String.valueOf(item.name.charAt(0)));
            }

            final Intent fillInIntent = new Intent();

            fillInIntent.putExtra("EXTRA_CLICKED_FILE", item.number);
            // This intent is merged into the list's click template, so tapping the row sends the
            // number as EXTRA_CLICKED_FILE.
            view.setOnClickFillInIntent(R.id.widget_item_layout, fillInIntent);

            return view;
        }

        @Override
        public final int getViewTypeCount() {
            // Rows all use widget_item, so a single view type is reported.
            return 1;
        }

        @Override
        public final boolean hasStableIds() {
            return true;
        }

        /**
         * No setup needed; onDataSetChanged loads the rows.
         */
        @Override
        public final void onCreate() {
        }

        @Override
        public final void onDataSetChanged() {

            items.clear();

            ContactDatabase database = new ContactDatabase(context);

            // All contacts come back; the loop keeps only category 4.
            Cursor cursor = database.queryAllContacts();

            items = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {

                    String id = cursor.getString(cursor.getColumnIndex(ContactDatabase.idColumn));
                    // The category is parsed from text, so a non-numeric value throws and ends the
                    // reload.
                    int category = Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactDatabase.categoryColumn)));
                    String name = cursor.getString(cursor.getColumnIndex(ContactDatabase.nameColumn));
                    String number = cursor.getString(cursor.getColumnIndex(ContactDatabase.numberColumn));
                    // With no photo blob the item gets a null photo and a background-and-initial
                    // row.
                    byte[] byteArray = cursor.getBlob(cursor.getColumnIndex(ContactDatabase.photoColumn));

                    // This widget only lists contacts of category 4
                    if (byteArray != null) {
                        Bitmap photo = CActicity.decodeBitmap(byteArray);
                        if (category == 4) {
                            ContactItem contactItem = new ContactItem(id, category, name, number, photo);
                            items.add(contactItem);
                        }
                    } else {
                        if (category == 4) {
                            ContactItem contactItem = new ContactItem(id, category, name, number, null);
                            items.add(contactItem);
                        }
                    }

                } while (cursor.moveToNext());
            }

            // Freed after every category 4 row is in items.
            cursor.close();

        }

        @Override
        public final void onDestroy() {
            // Drops the contacts and their bitmaps when the factory goes away.
            items.clear();
        }

    }

}
