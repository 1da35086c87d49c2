package contact.hotline.speeddial;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.florent37.materialviewpager.MaterialViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private CActicity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(CActicity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(CActicity.class, launch).setup().get();
    }

    private static String tabTitles(CActicity activity) {
        ViewGroup strip = (ViewGroup) ((MaterialViewPager) activity.findViewById(R.id.materialViewPager)).getChildAt(2);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.append(i == 0 ? "" : ",").append(((TextView) strip.getChildAt(i)).getText());
        }
        return titles.toString();
    }

    @Test
    public void launcherStartsWithFiveTabs() {
        assertEquals("Friends,Family,Office,Favourite,Emergency", tabTitles(start()));
    }
}
