/*
 * Menu screen of icon buttons. onCreate sets the layout, creates an AdsManager and calls its
 * interstitial, native-banner and native methods. It then gives each of six icons a click handler.
 * help and about open HelpActivity and AboutActivity inside the app, share sends a text message
 * through a chooser, and rate, pp and more open web pages with ACTION_VIEW.
 */
package contact.hotline.speeddial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.View;
import android.widget.ImageView;

public class MyActivity extends e {

    AdsManager adHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my);


        adHelper = new AdsManager(this);
        adHelper.showRandomInterstitial();
        adHelper.loadNativeBannerAd();
        adHelper.loadNativeAd();

        // The icons are wired by id: help, share, rate, about, pp and more.
        ImageView help = findViewById(R.id.help);
        ImageView share = findViewById(R.id.share);
        ImageView rate = findViewById(R.id.rate);
        ImageView about = findViewById(R.id.about);
        ImageView pp = findViewById(R.id.pp);
        ImageView more = findViewById(R.id.more);

        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyActivity.this, HelpActivity.class);
                startActivity(intent);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or starting the share intent, such as a missing
                // string resource, is only printed, so a failed share leaves the screen as it was.
                try {
                    String shareText = MyActivity.this.getResources().getString(R.string.share_text);
                    Intent intent = new Intent();
                    // Set on the inner intent, so the target picked in the chooser is started with
                    // NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_SEND);
                    // The shared text is the share_text string, a newline, then the app's store
                    // page address.
                    intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + "https://play.google.com/store/apps/details?id=contact.hotline.speeddial");
                    intent.setType("text/plain");
                    // The chooser makes the user pick the receiving app each time instead of using
                    // a saved default.
                    startActivity(Intent.createChooser(intent, "Share this via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW on a web address is handled by whichever installed app claims it,
                // such as a browser.
                Uri page = Uri.parse("https://play.google.com/store/apps/details?id=contact.hotline.speeddial");
                Intent intent = new Intent(Intent.ACTION_VIEW, page);
                startActivity(intent);
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });
        pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri page = Uri.parse("https://privacy-policy.example/privacy-policy/");
                Intent intent = new Intent(Intent.ACTION_VIEW, page);
                startActivity(intent);
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri page = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
                Intent intent = new Intent(Intent.ACTION_VIEW, page);
                startActivity(intent);
            }
        });
    }
}
