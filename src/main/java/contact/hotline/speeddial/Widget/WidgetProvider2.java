/*
 * Drives a home-screen list widget titled "Family" whose rows come from WidgetService2, and turns
 * a tap on a row into a phone call. onUpdate builds each widget's views, binds the list to that
 * service and routes the refresh button and row taps back to this receiver as broadcasts with
 * custom actions. onReceive then either asks the list to reload or, for a row tap, checks the
 * number against ContactDatabase and the CALL_PHONE permission before dialing.
 */
package contact.hotline.speeddial.Widget;

import android.Manifest;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.widget.RemoteViews;
import android.widget.Toast;

import contact.hotline.speeddial.ContactDatabase;
import contact.hotline.speeddial.R;

public class WidgetProvider2 extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class runs first so standard widget broadcasts still reach onUpdate; the switch
        // below only adds work on top of that.
        super.onReceive(context, intent);
        String action = intent.getAction();
        switch(action) {
            case "android.appwidget.action.APPWIDGET_UPDATE":
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                // Every widget of this provider is told its list changed, which makes the
                // service's factory reload its rows in onDataSetChanged.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider2.class)), R.id.widget_list);
                break;
            case "REFRESH_WIDGET_ACTION":
                // The key is the same "appWidgetId" extra that onUpdate puts on the refresh
                // intent; a missing extra gives id 0.
                int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list);
                Toast toast = Toast.makeText(context, "Refreshed", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            case "LIST_ITEM_CLICKED_ACTION":
                // The host merges the tapped row's fill-in intent into the template set in
                // onUpdate, so the number is read from the merged extras.
                String phn = intent.getStringExtra("EXTRA_CLICKED_FILE");
                // A null or unsaved number ends the tap with no call and no message.
                if (!isSavedNumber(context, phn)) {
                    return;
                }
                Intent intent_call = new Intent(Intent.ACTION_CALL);
                intent_call.setData(Uri.parse("tel:"+phn));
                // Without CALL_PHONE granted the tap is dropped silently, since ACTION_CALL dials
                // directly.
                int permissionCheck = ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // A receiver context has no activity task, so starting the call activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                intent_call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_call);
                break;
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int[] widgetIds = appWidgetIds;
        int widgetCount = appWidgetIds.length;

        for(int index = 0; index < widgetCount; ++index) {
            int appWidgetId = widgetIds[index];
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            rv.setTextViewText(R.id.txtxtitle,"Family");
            rv.setEmptyView(R.id.widget_list, R.id.empty_view);
            Intent intent = new Intent(context, WidgetService2.class);
            intent.putExtra("appWidgetId", appWidgetId);
            // Extras are ignored when intents are compared, so storing the intent's own URI form
            // as its data makes each widget id's intent distinct; otherwise instances could share
            // one binding.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            rv.setRemoteAdapter(R.id.widget_list, intent);
            Intent intent1 = new Intent(context, WidgetProvider2.class);
            intent1.setAction("REFRESH_WIDGET_ACTION");
            intent1.putExtra("appWidgetId", appWidgetId);
            intent1.setData(Uri.parse(intent1.toUri(Intent.URI_INTENT_SCHEME)));
            // Every PendingIntent here uses request code 0; the unique data URI keeps them apart
            // per widget, and FLAG_UPDATE_CURRENT refreshes the extras of an existing match.
            rv.setOnClickPendingIntent(R.id.refresh_button, PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT));
            Intent intent2 = new Intent(context, WidgetProvider2.class);
            intent2.setAction("LIST_ITEM_CLICKED_ACTION");
            intent2.putExtra("appWidgetId", appWidgetId);
            intent2.setData(Uri.parse(intent2.toUri(Intent.URI_INTENT_SCHEME)));
            rv.setPendingIntentTemplate(R.id.widget_list, PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT));
            appWidgetManager.updateAppWidget(appWidgetId, rv);
        }

    }

    /**
     * No category filter is applied here, so a number saved under any category passes.
     */
    private static boolean isSavedNumber(Context context, String number) {
        if (number == null) {
            return false;
        }
        // Each stored number must match exactly. The finally block closes the cursor and the
        // database even when a match returns early.
        ContactDatabase database = new ContactDatabase(context);
        Cursor res = database.queryAllContacts();
        try {
            // An empty table makes moveToFirst return false, so the loop is skipped and false is
            // returned.
            if (res.moveToFirst()) {
                do {
                    if (number.equals(res.getString(res.getColumnIndex(ContactDatabase.numberColumn)))) {
                        return true;
                    }
                } while (res.moveToNext());
            }
        } finally {
            res.close();
            database.close();
        }
        return false;
    }
}
