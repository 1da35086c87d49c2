// Stand-in for the support library's ActivityCompat / ContextCompat helpers: hand on to the framework.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

public class a_2 {

    /** 0 (PERMISSION_GRANTED) when the permission is granted. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** Finishes this activity and those below it in the task. */
    public static void a(Activity activity) {
        activity.finishAffinity();
    }
}
