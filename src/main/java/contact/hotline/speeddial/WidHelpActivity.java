/*
 * Shows the widhelp layout, then creates an AdsManager for this activity and calls its native,
 * interstitial and native-banner load methods.
 */
package contact.hotline.speeddial;

import android.os.Bundle;
import android.support.v7.app.e;

public class WidHelpActivity extends e {

    AdsManager adHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.widhelp);
        adHelper = new AdsManager(this);
        adHelper.loadNativeAd();
        adHelper.loadInterstitialAd();
        adHelper.loadNativeBannerAd();


    }
}
