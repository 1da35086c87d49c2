package contact.hotline.speeddial.model;

import android.graphics.Bitmap;

/**
 * One saved contact: its row id, name, number and photo (null when none). The category (tab index)
 * only chooses the list it goes in, so it is not kept.
 */
public final class ContactItem {
    public final String id;
    public final String name;
    public final String number;
    public final Bitmap photo;

    public ContactItem(String id, int category, String name, String number, Bitmap photo) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.photo = photo;
    }
}
