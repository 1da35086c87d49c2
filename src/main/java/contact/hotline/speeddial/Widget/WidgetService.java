/*
 * Supplies the rows of the "Friends" widget list, one per ContactDatabase contact whose category
 * is 0. onGetViewFactory hands the widget host a Category0ContactViewsFactory built on the
 * application context. The host calls onDataSetChanged to load the list, then getCount and
 * getViewAt to draw the rows. Each row carries the contact's number in a fill-in intent that
 * WidgetProvider reads when the row is tapped.
 */
package contact.hotline.speeddial.Widget;

import android.annotation.SuppressLint;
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

public final class WidgetService extends RemoteViewsService {
    public WidgetService() {
    }

    public RemoteViewsFactory onGetViewFactory(Intent intent) {

        // The incoming intent, including its appWidgetId extra, is not read, so every widget bound
        // to this service lists the same contacts.
        return new Category0ContactViewsFactory(this.getApplicationContext());
    }

    public static final class Category0ContactViewsFactory implements RemoteViewsFactory {
        /**
         * Rebuilt in onDataSetChanged and read by getCount and getViewAt; until the first load it
         * is empty, so the widget shows its empty view.
         */
        private ArrayList<ContactItem> contacts = new ArrayList<>();
        private final Context context;
        public Category0ContactViewsFactory(Context context) {
            super();
            this.context = context;
        }

        public int getCount() {
            return this.contacts.size();
        }

        public long getItemId(int position) {
            return position;
        }

        public RemoteViews getLoadingView() {
            // Returning null lets the host show its default loading view while rows are built.
            return null;
        }

        public RemoteViews getViewAt(int position) {
            ContactItem contactItem = this.contacts.get(position);
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_item);
            rv.setTextViewText(R.id.widget_item, contactItem.name);
            // With a photo, the picture fills the image view and the initial letter is hidden.
            if (contactItem.photo != null) {
                rv.setImageViewBitmap(R.id.iv_image, contactItem.photo);
                rv.setViewVisibility(R.id.txt_contactname, View.INVISIBLE);

            }
            else{
                rv.setViewVisibility(R.id.txt_contactname, View.VISIBLE);
                int background;
                // Without a photo, the background cycles through ten drawables by position: 0
                // gives bg1, 1 gives bg2, 9 gives bg10, and 13 (13 % 10 = 3) gives bg4.
                switch (position % 10) {
                    case 1:
                        background = R.drawable.bg2;
                        break;
                    case 2:
                        background = R.drawable.bg3;
                        break;
                    case 3:
                        background = R.drawable.bg4;
                        break;
                    case 4:
                        background = R.drawable.bg5;
                        break;
                    case 5:
                        background = R.drawable.bg6;
                        break;
                    case 6:
                        background = R.drawable.bg7;
                        break;
                    case 7:
                        background = R.drawable.bg8;
                        break;
                    case 8:
                        background = R.drawable.bg9;
                        break;
                    case 9:
                        background = R.drawable.bg10;
                        break;
                    default:
                        background = R.drawable.bg1;
                        break;
                }

                rv.setImageViewResource(R.id.iv_image,background);
                rv.setViewVisibility(R.id.txt_contactname, View.VISIBLE);
                // The letter drawn over the colored background is the first character of the
                // contact's name.
                String v = String.valueOf(contactItem.name.charAt(0));
                rv.setTextViewText(R.id.txt_contactname, v);
            }
            // WidgetProvider merges this into its row template and reads the number under this
            // same key before calling.
            Intent fillInIntent = new Intent()
                    .putExtra("EXTRA_CLICKED_FILE", contactItem.number);
            rv.setOnClickFillInIntent(R.id.widget_item_layout, fillInIntent);
            return rv;
        }

        public int getViewTypeCount() {
            return 1;
        }

        public boolean hasStableIds() {
            return true;
        }

        public void onCreate() {

        }

        public void onDataSetChanged() {
            // Each refresh notification rebuilds the whole list from the database instead of
            // patching it.
            this.contacts.clear();
            @SuppressLint("Recycle") Cursor res = new ContactDatabase(this.context).queryAllContacts();
            String callContactNum;
            this.contacts = new ArrayList<>();
            if (res.moveToFirst()) {
                do {
                    String callContactID = res.getString(res.getColumnIndex(ContactDatabase.idColumn));   //Get contactId
                    // The category is stored as text and parsed to an int; both branches below
                    // keep only rows whose category is 0.
                    int callCategoryID = Integer.parseInt(res.getString(res.getColumnIndex(ContactDatabase.categoryColumn)));   //Get categoryId
                    String callContactName = res.getString(res.getColumnIndex(ContactDatabase.nameColumn));
                    callContactNum = res.getString(res.getColumnIndex(ContactDatabase.numberColumn));
                    // A null blob means no photo, and the item is created with a null bitmap so
                    // getViewAt falls back to the colored initial.
                    byte[] bytes = res.getBlob(res.getColumnIndex(ContactDatabase.photoColumn));

                    if (bytes != null) {
                        Bitmap bitmap = CActicity.decodeBitmap(bytes);
                        if (callCategoryID == 0) {
                            ContactItem obj = new ContactItem(callContactID, callCategoryID, callContactName, callContactNum, bitmap);
                            contacts.add(obj);
                        }
                    }
                    else {
                        if (callCategoryID == 0) {
                            ContactItem obj = new ContactItem(callContactID, callCategoryID, callContactName, callContactNum, null);
                            contacts.add(obj);
                        }
                    }
                } while (res.moveToNext());
            }
            res.close();
        }

        public void onDestroy() {
            this.contacts.clear();
        }
    }
}
