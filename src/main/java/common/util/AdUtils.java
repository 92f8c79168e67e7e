package common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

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
 * {@link #preferences} and are written through {@link #editor}; {@link #init} must run first
 * (AppController does).
 */
public class AdUtils {
    /**
     * Null until init runs; every getter and setter here reads it.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /** Opens the app's preferences. */
    public static void init(Application application) {
        preferences = application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
        // One shared editor serves every setter.
        editor = preferences.edit();
    }

    /** The ad network to use: "admob", "facebook", "both", or "" when none is stored. */
    public static String getAdsType() {
        // Returns "" when nothing is stored.
        return preferences.getString("AdsType", "");
    }

    /** The Audience Network app id. */
    public static String getFbAppId() {
        return preferences.getString("FBAppId", "");
    }

    /** The privacy-policy link. */
    public static String getPrivacyPolicy() {
        return preferences.getString("PrivacyPolicy", "");
    }

    /** Stores the more-apps link. */
    public static void setMoreApp(String moreApp) {
        editor.putString("MoreApp", moreApp);
        // commit writes to disk before returning; the result is ignored.
        editor.commit();
    }

    /** Stores the privacy-policy link. */
    public static void setPrivacyPolicy(String privacyPolicy) {
        editor.putString("PrivacyPolicy", privacyPolicy);
        editor.commit();
    }

    /** Loads an Audience Network banner into the activity's fb_banner; hides it if none loads. */
    public static void showFbBanner(Activity activity) {
        final LinearLayout bannerContainer = activity.findViewById(R.id.fb_banner);
        if (bannerContainer == null) {
            return;
        }
        // The id comes from "FBBannerId", or "" when none is stored.
        AdView adView = new AdView(activity, preferences.getString("FBBannerId", ""), AdSize.BANNER_HEIGHT_50);
        // Cleared first, so repeated calls hold only one banner.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Visibility follows the load result; until then it stays as it was.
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
    public static void showFbNativeAd(final Activity activity, final NativeAdLayout nativeAdLayout) {
        if (nativeAdLayout == null) {
            return;
        }
        // The id comes from "FBNativeId", or "" when none is stored.
        final NativeAd nativeAd = new NativeAd(activity, preferences.getString("FBNativeId", ""));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                nativeAdLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Cleared first, so repeated loads hold only the newest native view.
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
    public static void initAdMob(Context context, OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, listener);
    }

    /** Starts the AdMob SDK. */
    public static void initAdMob(Context context) {
        // Passes no listener, so the initialisation status is not reported.
        MobileAds.initialize(context, null);
    }

    /** Hands the AdMob SDK its request configuration. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        MobileAds.setRequestConfiguration(configuration);
    }

    /** Returns obj, or throws NullPointerException(message) when it is null. */
    public static <T> T checkNotNull(T obj, String message) {
        // Returns obj itself when it is not null.
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
