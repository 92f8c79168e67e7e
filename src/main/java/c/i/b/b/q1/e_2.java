package c.i.b.b.q1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import c.i.b.d.a.o;
import c.i.b.d.a.q;
import c.i.b.d.a.y.c_2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;
import com.jalvomex.lyrical.photovideomaker.R;

/**
 * The app's preferences and ad helper: the stored settings (ad type, ad ids, links) live in
 * {@link #a} and are written through {@link #b}; {@link #E} must run first (AppController does).
 */
public class e_2 {
    public static SharedPreferences a;
    public static SharedPreferences.Editor b;

    /** Opens the app's preferences. */
    public static void E(Application application) {
        a = application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
        b = a.edit();
    }

    /** The ad network to use: "admob", "facebook", "both", or "" when none is stored. */
    public static String t() {
        return a.getString("AdsType", "");
    }

    /** The Audience Network app id. */
    public static String u() {
        return a.getString("FBAppId", "");
    }

    /** The privacy-policy link. */
    public static String v() {
        return a.getString("PrivacyPolicy", "");
    }

    /** Stores the more-apps link. */
    public static void B(String moreApp) {
        b.putString("MoreApp", moreApp);
        b.commit();
    }

    /** Stores the privacy-policy link. */
    public static void C(String privacyPolicy) {
        b.putString("PrivacyPolicy", privacyPolicy);
        b.commit();
    }

    /** Loads an Audience Network banner into the activity's fb_banner; hides it if none loads. */
    public static void z(Activity activity) {
        final LinearLayout bannerContainer = activity.findViewById(R.id.fb_banner);
        if (bannerContainer == null) {
            return;
        }
        AdView adView = new AdView(activity, a.getString("FBBannerId", ""), AdSize.BANNER_HEIGHT_50);
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /** Loads an Audience Network native ad into the given layout; hides it if none loads. */
    public static void A(final Activity activity, final NativeAdLayout nativeAdLayout) {
        if (nativeAdLayout == null) {
            return;
        }
        final NativeAd nativeAd = new NativeAd(activity, a.getString("FBNativeId", ""));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                nativeAdLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(NativeAdView.render(activity, nativeAd));
                nativeAdLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /** Starts the AdMob SDK; the listener gets its initialisation status. */
    public static void y(Context context, c_2 listener) {
        o.a(context, listener);
    }

    /** Starts the AdMob SDK. */
    public static void x(Context context) {
        o.a(context, null);
    }

    /** Hands the AdMob SDK its request configuration. */
    public static void D(q configuration) {
        o.b(configuration);
    }

    /** Returns obj, or throws NullPointerException(message) when it is null. */
    public static <T> T l(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
