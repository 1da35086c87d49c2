/*
 * Robolectric tests for the screens reached from the menu. MyActivity's buttons open help, a share
 * chooser, the store page, about, the privacy page and the developer's page. HelpActivity opens
 * the app and widget help screens, and the about and help screens show their text resources. Each
 * screen is also checked for a filled native ad, and the banner is checked only where
 * assertAdsFilled is given true.
 */
package contact.hotline.speeddial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    /**
     * The store address that the share text must end with and that the rate button must open.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=contact.hotline.speeddial";

    /**
     * setup() runs create through resume, so views and anything filled in those steps are in place
     * before assertions.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Returns the next activity started by that activity after the click, or null if none was
     * started.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The native ad, with its ad-choices view, fills its container; the banner fills its own when asked. */
    private static void assertAdsFilled(Activity activity, boolean banner) {
        // The inflated ad is the first child of the native container. Its ad-choices container
        // must hold exactly one view.
        ViewGroup ad = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildAt(0);
        assertNotNull(ad.findViewById(R.id.native_ad_media));
        assertEquals(1, ((ViewGroup) ad.findViewById(R.id.ad_choices_container)).getChildCount());
        ViewGroup bannerContainer = activity.findViewById(R.id.native_banner_ad_container);
        // With false, the banner container is looked up but not inspected.
        if (banner) {
            assertNotNull(bannerContainer.getChildAt(0).findViewById(R.id.native_icon_view));
        }
    }

    /**
     * Reads the first view inside the first child of the content root, so each screen's text must
     * be the first view in its layout.
     */
    private static String text(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void menuOpensHelpShareRateAboutPrivacyAndMore() {
        MyActivity menu = open(MyActivity.class);
        assertAdsFilled(menu, true);
        assertEquals(HelpActivity.class.getName(), tap(menu, R.id.help).getComponent().getClassName());
        Intent chooser = tap(menu, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text is the share_text string, a newline, then the store address.
        assertEquals(menu.getString(R.string.share_text) + "\n" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(STORE, tap(menu, R.id.rate).getDataString());
        assertEquals(AboutActivity.class.getName(), tap(menu, R.id.about).getComponent().getClassName());
        assertEquals("https://privacy-policy.example/privacy-policy/", tap(menu, R.id.pp).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                tap(menu, R.id.more).getDataString());
    }

    @Test
    public void helpOpensAppHelpAndWidgetHelp() {
        HelpActivity help = open(HelpActivity.class);
        assertAdsFilled(help, true);
        assertEquals(AppHelpActivity.class.getName(), tap(help, R.id.apphelp).getComponent().getClassName());
        assertEquals(WidHelpActivity.class.getName(), tap(help, R.id.widhelp).getComponent().getClassName());
    }

    @Test
    public void aboutAndHelpScreensShowTheirTextAdsAndInterstitial() {
        AboutActivity about = open(AboutActivity.class);
        assertEquals(about.getString(R.string.about_text), text(about));
        assertAdsFilled(about, false);

        AppHelpActivity appHelp = open(AppHelpActivity.class);
        assertEquals(appHelp.getString(R.string.app_help_text), text(appHelp));
        assertAdsFilled(appHelp, false);
        // Only the two help screens are checked for the interstitial's f_3 flag, not the about
        // screen.
        assertTrue(appHelp.adHelper.interstitialAd.f_3);

        WidHelpActivity widHelp = open(WidHelpActivity.class);
        assertEquals(widHelp.getString(R.string.widget_help_text), text(widHelp));
        assertAdsFilled(widHelp, true);
        assertTrue(widHelp.adHelper.interstitialAd.f_3);
    }
}
