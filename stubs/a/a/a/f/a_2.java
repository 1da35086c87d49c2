// Stand-in for MaterialIntroView: a dimmed overlay over the activity with a hint text at the target,
// removed when tapped; a_3 is its builder and shows each usage id once (remembered in SharedPreferences).
package a.a.a.f;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import a.a.a.c.b;
import a.a.a.c.c;

public class a_2 extends FrameLayout {
    a_2(Activity activity, String text, View target) {
        super(activity);
        setBackgroundColor(0xB0000000);
        setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        TextView hint = new TextView(activity);
        hint.setText(text);
        hint.setTextColor(Color.WHITE);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if (target.getHeight() > 0) {
            // Below the target, or above it when the target sits in the lower half of the screen.
            lp.leftMargin = at[0];
            if (at[1] + target.getHeight() / 2 < decor.getHeight() / 2) {
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.topMargin = at[1] + target.getHeight();
            } else {
                lp.gravity = Gravity.BOTTOM | Gravity.START;
                lp.bottomMargin = decor.getHeight() - at[1];
            }
        }
        addView(hint, lp);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static class a_3 {
        private final Activity activity;
        private String text;
        private View target;
        private String usageId;

        public a_3(Activity activity) {
            this.activity = activity;
        }

        // Taps anywhere always dismiss this overlay; focus shape, gravity, fade and dot are not drawn.
        public a_3 a(boolean dismissOnTouch) {
            return this;
        }

        public a_3 a(c gravity) {
            return this;
        }

        public a_3 a(b type) {
            return this;
        }

        public a_3 a() {
            return this;
        }

        public a_3 b() {
            return this;
        }

        public a_3 c() {
            return this;
        }

        public a_3 a(String text) {
            this.text = text;
            return this;
        }

        public a_3 a(View target) {
            this.target = target;
            return this;
        }

        public a_3 b(String usageId) {
            this.usageId = usageId;
            return this;
        }

        public void d() {
            SharedPreferences shown = activity.getSharedPreferences("material_intro_preferences", Activity.MODE_PRIVATE);
            if (target == null || shown.getBoolean(usageId, false)) {
                return;
            }
            shown.edit().putBoolean(usageId, true).apply();
            new a_2(activity, text, target);
        }
    }
}
