/*
 * Shows three kinds of ad in the given Activity. loadNativeAd and loadNativeBannerAd each build an
 * ad object from a placement string, attach a p listener and call b(); when the load callback
 * fires for the object still held in the field, it inflates a layout into a container found in the
 * activity, fills the text views from the loaded data and registers the views. loadInterstitialAd
 * builds an h, puts its listener straight into h's field g and then runs the load steps inline on
 * h's fields. showRandomInterstitial calls loadInterstitialAd on only some of its calls.
 */
package contact.hotline.speeddial;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.f;
import com.facebook.ads.h;
import com.facebook.ads.h$1;
import com.facebook.ads.internal.r.g;
import com.facebook.ads.internal.r.i;
import com.facebook.ads.k;
import com.facebook.ads.n;
import com.facebook.ads.p;
import com.facebook.ads.q;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;

public final class AdsManager {


    /**
     * Activity.class is android.app.Activity, so this is always "Activity" whatever activity is
     * passed in; the interstitial callbacks use "AdsClass" instead.
     */
    private final String logTag = Activity.class.getSimpleName();
    Activity activity;
    private n nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout nativeAdView;
    /**
     * Replaced by every loadInterstitialAd call, so outside code reading it sees only the latest
     * request.
     */
    public h interstitialAd;
    public AdsManager(Activity activity){
        this.activity = activity;
    }

    public void loadNativeAd(){
        // Each call replaces the field, which is what lets the identity check in the load callback
        // ignore results for an older request.
        nativeAd = new n(activity, "NATIVE_AD_PLACEMENT_ID");
        nativeAd.a(new p() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {
                // If loadNativeAd ran again before this callback, the field holds a newer object
                // and the stale result is dropped without touching any view.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                LayoutInflater inflater = LayoutInflater.from(activity);
                nativeAd.a.u();

                // The activity's current layout must contain native_ad_container; it is looked up
                // again on every load rather than cached.
                nativeAdContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);

                // Inflated with attachToRoot false so the container's layout params apply, then
                // added by hand; two successful loads leave two inflated views in the container.
                nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(nativeAdView);

                // Looked up on the activity, not inside the inflated view, and the new view goes
                // in at index 0 so it sits before any existing children.
                LinearLayout adChoicesContainer = (LinearLayout)activity.findViewById(R.id.ad_choices_container);
                com.facebook.ads.b adChoicesView = new com.facebook.ads.b(activity, nativeAd);
                adChoicesContainer.addView(adChoicesView, 0);

                AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);

                TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);

                TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);

                TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);

                Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);
                nativeAdTitle.setText(nativeAd.a.g());
                nativeAdBody.setText(nativeAd.a.h());
                nativeAdSocialContext.setText(nativeAd.a.j());
                // INVISIBLE rather than GONE keeps the button's space in the layout when a.d() is
                // false, and its text is still set on the next line.
                nativeAdCallToAction.setVisibility(nativeAd.a.d() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.a.i());
                sponsoredLabel.setText(nativeAd.a.k());

                // Only the title and the call-to-action button go into the clickable list; body,
                // social context and label are left out.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Media and icon views are null-checked so the layout may omit them, but the text
                // views and button are used unchecked and must exist.
                if (nativeAdMedia != null) {
                    nativeAdMedia.setNativeAd(nativeAd);
                }

                if (nativeAdIcon != null) {
                    nativeAdIcon.setNativeAd(nativeAd);
                }
                // Registration comes last, after every view is filled and the media and icon views
                // are given the ad.
                nativeAd.a.a(nativeAdView, nativeAdMedia, clickableViews);

            }

            @Override
            public void a(com.facebook.ads.c adError) {
                Log.e(logTag,"Native ad failed to load: " + adError.l);
            }

            @Override
            public void a() {
                Log.d(logTag,"Native ad clicked!");
            }

            @Override
            public void b() {
                Log.d(logTag,"Native ad impression logged!");
            }

            @Override
            public void c() {
                Log.e(logTag,"Native ad finished downloading all assets.");
            }
        });

        // Request an ad
        nativeAd.b();

    }
    public static int defaultIndex = 1;

    public void loadInterstitialAd(){
        interstitialAd = new h(activity, "INTERSTITIAL_PLACEMENT_ID");

        // The listener is stored before the load steps below, because both the refusal branch and
        // the load callback report through g.
        interstitialAd.g = new k() {

            @Override
            public void a(com.facebook.ads.a_2 ad) {
                Log.d("AdsClass","Interstitial ad is loaded and ready to be displayed!");
                h interstitialAd1 = interstitialAd;
                // Three outcomes: e set and d present calls d.c(), sets f_3 and clears e; e set
                // but d null records an event and reports c.e; e clear also reports c.e.
                if (interstitialAd1.e) {
                    if (interstitialAd1.d == null) {
                        com.facebook.ads.internal.r.a_2 error = com.facebook.ads.internal.r.a_2.INTERSTITIAL_CONTROLLER_IS_NULL;
                        com.facebook.ads.internal.s.d.a_2.a(interstitialAd1.b, "api", com.facebook.ads.internal.s.d.b.g,
                                new com.facebook.ads.internal.r.d(error, error.C));
                        if (interstitialAd1.g != null) {
                            // g is this same listener, so c.e goes to the error callback below and
                            // is logged with its l field.
                            interstitialAd1.g.a(com.facebook.ads.c.e);
                            return;
                        }
                        return;
                    }
                    interstitialAd1.d.c();
                    interstitialAd1.f_3 = true;
                    interstitialAd1.e = false;
                } else if (interstitialAd1.g != null) {
                    interstitialAd1.g.a(com.facebook.ads.c.e);
                }
            }

            @Override
            public void a(com.facebook.ads.c adError) {
                Log.e("AdsClass","Interstitial ad failed to load: " + adError.l);
            }

            @Override
            public void a() {
                Log.d("AdsClass","Interstitial ad clicked!");
            }

            @Override
            public void b() {
                Log.d("AdsClass","Interstitial ad impression logged!");
            }

            @Override
            public void c() {
                Log.e("AdsClass","Interstitial ad displayed.");
            }

            @Override
            public void d() {
                Log.e("AdsClass","Interstitial ad dismissed.");
            }
        };

        /*
        * Loading the ad
        */
        h interstitialAd1 = interstitialAd;
        // Passed to the constructor at the end of this method as the only cache flag.
        EnumSet<f> mediaCacheFlags = EnumSet.of(f.NONE);
        // e is cleared before every load attempt, whichever branch follows.
        interstitialAd1.e = false;
        // When f_3 is set the load is refused: an event is recorded and g receives a c built from
        // LOAD_CALLED_WHILE_SHOWING_AD's B and C, which the error callback logs.
        if (interstitialAd1.f_3) {
            com.facebook.ads.internal.s.d.a_2.a(interstitialAd1.b, "api", com.facebook.ads.internal.s.d.b.f,
                    new com.facebook.ads.internal.r.d(com.facebook.ads.internal.r.a_2.NO_ADAPTER_ON_LOAD,
                            "Interstitial load called while showing interstitial."));
            if (interstitialAd1.g != null) {
                interstitialAd1.g.a(
                        new com.facebook.ads.c(com.facebook.ads.internal.r.a_2.LOAD_CALLED_WHILE_SHOWING_AD.B,
                                com.facebook.ads.internal.r.a_2.LOAD_CALLED_WHILE_SHOWING_AD.C));
            }
        } else {
            // Any earlier d is d()'d and nulled first, so one h never holds two of them.
            if (interstitialAd1.d != null) {
                interstitialAd1.d.d();
                interstitialAd1.d = null;
            }

            // Metrics come from b's resources and are converted by i.a for the constructor below.
            DisplayMetrics displayMetrics = interstitialAd1.b.getResources().getDisplayMetrics();

            interstitialAd1.d = new com.facebook.ads.internal.a_2(interstitialAd1.b, interstitialAd1.c_3,
                    i.a(displayMetrics),
                    com.facebook.ads.internal.r.b.INTERSTITIAL, g.INTERSTITIAL,
                    h.a,
                    mediaCacheFlags);
            // The h$1 wrapper is attached before b() starts the request; reversing the two steps
            // would start it with nothing listening.
            interstitialAd1.d.a(new h$1(interstitialAd1));
            interstitialAd1.d.b();
        }
    }

    public void showRandomInterstitial() {
        // A new Random is made per call; rolls 1, 2 and 4 return without creating anything.
        Random random = new Random();
        // nextInt(5) gives 0..4, plus 1 gives 1..5; values 3 and 5 start a load, so about two
        // calls in five do.
        int roll = random.nextInt(5) + 1;
        Log.e("AdsClass", "showInterstitial: " + roll);
        if (roll == 3) {
            loadInterstitialAd();
        } else if (roll == 5) {
            loadInterstitialAd();
        }
    }

    /**
     * These three fields are package-visible and replaced on every loadNativeBannerAd call, as
     * with the native-ad fields.
     */
    q nativeBannerAd;
    LinearLayout nativeBannerContainer;
    LinearLayout nativeBannerView;

    public void loadNativeBannerAd(){
        nativeBannerAd = new q(activity, "NATIVE_BANNER_PLACEMENT_ID");
        nativeBannerAd.a(new p() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {
                // Same stale-result guard as the native ad: only the object still in the field is
                // rendered.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                nativeBannerAd.a.u();

                // The activity's layout must contain native_banner_ad_container; each successful
                // load appends one more inflated view to it.
                nativeBannerContainer = (LinearLayout) activity.findViewById(R.id.native_banner_ad_container);

                LayoutInflater inflater = LayoutInflater.from(activity);
                nativeBannerView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeBannerContainer, false);
                nativeBannerContainer.addView(nativeBannerView);

                // Create native UI using the ad metadata.

                TextView nativeAdTitle = (TextView) nativeBannerView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = (TextView) nativeBannerView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = (TextView) nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
                AdIconView nativeAdIconView = nativeBannerView.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = (Button) nativeBannerView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                nativeAdCallToAction.setText(nativeBannerAd.a.i());
                // As in the native ad, INVISIBLE keeps the button's space when a.d() is false.
                nativeAdCallToAction.setVisibility(nativeBannerAd.a.d() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd.a.g());
                nativeAdSocialContext.setText(nativeBannerAd.a.j());
                sponsoredLabel.setText(nativeBannerAd.a.k());

                // You can use the following to specify the clickable areas.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // The icon view is optional in the layout; the text views and button are not
                // null-checked.
                if (nativeAdIconView != null) {
                    nativeAdIconView.setNativeBannerAd(nativeBannerAd);
                }

                // The icon view goes where the native ad passed its media view; this layout has no
                // media view.
                nativeBannerAd.a.a(nativeBannerView, nativeAdIconView, clickableViews);

                Log.d(logTag,"Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void a(com.facebook.ads.c adError) {
                Log.e(logTag,"Native ad failed to load: " + adError.l);
            }

            @Override
            public void a() {
                Log.d(logTag,"Native ad clicked!");
            }

            @Override
            public void b() {
                Log.d(logTag,"Native ad impression logged!");
            }

            @Override
            public void c() {
                Log.e(logTag,"Native ad finished downloading all assets.");
            }
        });
        // The listener is attached above before b() is called, so it is already in place when the
        // request starts.
        nativeBannerAd.b();

    }

}
