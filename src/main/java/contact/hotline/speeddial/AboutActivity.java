/*
 * Shows the about layout, then creates an AdsManager for this activity and calls its loadNativeAd
 * once the layout is set.
 */
package contact.hotline.speeddial;

import android.os.Bundle;
import android.support.v7.app.e;

public class AboutActivity extends e {

    AdsManager adHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_aboutapp);
        adHelper = new AdsManager(this);
        adHelper.loadNativeAd();

    }
}
