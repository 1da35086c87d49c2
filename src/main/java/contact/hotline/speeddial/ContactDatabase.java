/*
 * Keeps contacts in a SQLite file named MyContacts under the app's external files directory, in
 * one table with an autoincrement id plus category, name, number and photo columns. onCreate
 * builds the table when the helper first opens a file without it; queryAllContacts reads every row
 * and insertContact adds one. Both store the opened database in the public database field.
 */
package contact.hotline.speeddial;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ContactDatabase extends SQLiteOpenHelper {

    static String folderName = "MyContacts";
    public static String tableName = "MyConDatabase";
    public static String idColumn = "id";
    public static String categoryColumn = "ccategory";
    public static String nameColumn = "cname";
    public static String numberColumn = "cnumber";
    public static String photoColumn = "cphoto";
    private static String createTableSql;
    ContentValues values;
    Cursor cursor;

    public SQLiteDatabase database = null;

    public ContactDatabase(Context context) {
        // getExternalFilesDir(null) returns null when external storage is unavailable, which makes
        // this constructor throw. Version 1 is fixed, so onUpgrade never runs.
        super(context, context.getExternalFilesDir(null).getAbsolutePath() + "/" + folderName, null, 1);
    }

    public final Cursor queryAllContacts(){
        this.database = getReadableDatabase();
        // Columns come back in creation order: id, ccategory, cname, cnumber, cphoto. The database
        // stays open and the caller owns the cursor.
        cursor = this.database.rawQuery("select * from " + tableName, null);
        return cursor;
    }

    public final void insertContact(String category, String name, String number, byte[] photo){

        this.database = getWritableDatabase();
        values = new ContentValues();
        values.put(categoryColumn, category);
        values.put(nameColumn, name);
        values.put(numberColumn, number);
        values.put(photoColumn, photo);
        // The id is left out so autoincrement assigns it, and the row id that insert returns is
        // dropped.
        this.database.insert(tableName, null, values);
        this.database.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Stored in a static field shared by all instances.
        createTableSql = " CREATE TABLE " + tableName + "("+idColumn+" INTEGER PRIMARY KEY autoincrement," +categoryColumn+" TEXT,"+nameColumn+" TEXT,"+
                numberColumn+" TEXT,"+photoColumn+" BLOB)";
        database.execSQL(createTableSql);
        System.out.println("Table is Created....................");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }
}
