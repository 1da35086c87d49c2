/*
 * Help menu: after setting its layout, it creates an AdsManager and calls its native and
 * native-banner load methods. It then wires the apphelp and widhelp text views to open
 * AppHelpActivity and WidHelpActivity.
 */
package contact.hotline.speeddial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.View;
import android.widget.TextView;

public class HelpActivity extends e {

    AdsManager adHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_help);
        adHelper = new AdsManager(this);
        adHelper.loadNativeAd();
        adHelper.loadNativeBannerAd();


        // Both views must exist in activity_help; findViewById returns null otherwise, and the
        // setOnClickListener calls below would throw.
        TextView appHelpButton = findViewById(R.id.apphelp);
        TextView widgetHelpButton = findViewById(R.id.widhelp);

        appHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpActivity.this, AppHelpActivity.class);
                startActivity(intent);
            }
        });

        widgetHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpActivity.this, WidHelpActivity.class);
                startActivity(intent);
            }
        });
    }
}
