/*
 * Shows the apphelp layout, then creates an AdsManager for this activity and calls its native and
 * interstitial load methods.
 */
package contact.hotline.speeddial;

import android.os.Bundle;
import android.support.v7.app.e;

public class AppHelpActivity extends e {

    AdsManager adHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.apphelp);
        adHelper = new AdsManager(this);
        adHelper.loadNativeAd();
        adHelper.loadInterstitialAd();


    }
}
