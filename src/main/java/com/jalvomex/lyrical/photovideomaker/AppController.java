/*
 * Sets up process-wide services at app start: onCreate initialises the ad SDKs, Facebook app
 * events and OneSignal notifications, then sets the static counters and calls getInstance on the
 * interstitial managers. Activities call countAndShowAd and showInterstitial, which pick AdMob,
 * Facebook or both from AdUtils.getAdsType(). They use the shared static adCounter to decide
 * whether this call shows an ad. These static methods read instance and the counters, so onCreate
 * must have run first; until then adCounter is null.
 */
package com.jalvomex.lyrical.photovideomaker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import common.util.AdUtils;
import com.google.android.gms.ads.RequestConfiguration;
import com.onesignal.OneSignal;
import app.applist.model.ResponseInfo;
import app.ads.AdsLoader;
import app.ads.InterstitialManager;
import app.ads.FbInterstitialManager;
import app.common.NoOpAdListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppController extends Application {
    /**
     * Set in onCreate; the static methods read adsEnabled through it.
     */
    public static AppController instance;
    public static ArrayList<ResponseInfo> adItems = new ArrayList<>();
    public static ArrayList<ResponseInfo> pendingAds = new ArrayList<>();
    public static String adType = "";
    /**
     * adCounter counts calls to countAndShowAd. An ad shows when it equals adCounterStart or
     * adInterval, and it resets to 0 after the adInterval ad.
     */
    public static Integer adCounter, adCounterStart;
    public static int adInterval;
    /**
     * Checked before every interstitial and in the "both" branch of showInterstitial; while it is
     * false, the counter stops advancing at adCounterStart.
     */
    public boolean adsEnabled = true;

    /**
     * Chooses the call by the string from AdUtils.getAdsType(), compared case-insensitively; any other value
     * does nothing. With "both", the call depends on where adCounter currently stands.
     */
    public static void showInterstitial(Activity ctx) {
        if (AdUtils.getAdsType().toLowerCase().equals("admob".toLowerCase())) {
            AdsLoader.loadBanner(ctx);
        }
        if (AdUtils.getAdsType().toLowerCase().equals("facebook".toLowerCase())) {
            AdUtils.showFbBanner(ctx);
        }
        if (AdUtils.getAdsType().toLowerCase().equals("both".toLowerCase())) {
            // With onCreate's values 0 and 1, counter 0 loads the AdMob banner, 1 shows the
            // Facebook banner, and any other value shows neither.
            if (adCounter == adCounterStart) {
                if (instance.adsEnabled) {
                    AdsLoader.loadBanner(ctx);
                }
            } else if (adCounter == adInterval) {
                if (instance.adsEnabled) {
                    AdUtils.showFbBanner(ctx);
                }
            }
        }
    }

    public static void countAndShowAd(final Activity mContext) {
        // loadAds runs on every call, before the counter is checked.
        AppController.loadAds(mContext);
        if (AdUtils.getAdsType().toLowerCase().equals("admob".toLowerCase())) {
            // Trace with start 0 and interval 1: counter 0 shows an ad and moves to 1; 1 matches
            // adInterval, resets to 0 and shows again, so with these values every call shows an
            // interstitial.
            if (adCounter == adCounterStart) {
                if (instance.adsEnabled) {
                    adCounter = adCounter + 1;
                    InterstitialManager.getInstance(mContext).showAd(mContext);
                }
            } else if (adCounter != adInterval) {
                adCounter = adCounter + 1;
            } else {
                if (instance.adsEnabled) {
                    adCounter = 0;
                    InterstitialManager.getInstance(mContext).showAd(mContext);
                }
            }
        }

        if (AdUtils.getAdsType().toLowerCase().equals("facebook".toLowerCase())) {
            if (adCounter == adCounterStart) {
                if (instance.adsEnabled) {
                    adCounter = adCounter + 1;
                    FbInterstitialManager.getInstance(mContext).showAd();
                }
            } else if (adCounter != adInterval) {
                adCounter = adCounter + 1;
            } else {
                if (instance.adsEnabled) {
                    adCounter = 0;
                    FbInterstitialManager.getInstance(mContext).showAd();
                }
            }
        }

        // Here the networks alternate: the start value shows the AdMob interstitial and the
        // adInterval value shows the Facebook one. With 0 and 1, successive calls go AdMob,
        // Facebook, AdMob.
        if (AdUtils.getAdsType().toLowerCase().equals("both".toLowerCase())) {
            if (adCounter == adCounterStart) {
                if (instance.adsEnabled) {
                    adCounter = adCounter + 1;
                    InterstitialManager.getInstance(mContext).showAd(mContext);
                }
            } else if (adCounter == adInterval) {
                if (instance.adsEnabled) {
                    adCounter = 0;
                    FbInterstitialManager.getInstance(mContext).showAd();
                }
            } else {
                adCounter = adCounter + 1;
            }
        }
    }

    /**
     * Calls getInstance on the manager for the selected network, or on both managers for "both",
     * and does nothing while adsEnabled is false.
     */
    public static void loadAds(Context context) {
        if (instance.adsEnabled) {
            if (AdUtils.getAdsType().toLowerCase().equals("admob".toLowerCase())) {
                InterstitialManager.getInstance(context);
            }
            if (AdUtils.getAdsType().toLowerCase().equals("facebook".toLowerCase())) {
                FbInterstitialManager.getInstance(context);
            }
            if (AdUtils.getAdsType().toLowerCase().equals("both".toLowerCase())) {
                InterstitialManager.getInstance(context);
                FbInterstitialManager.getInstance(context);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because the static helpers and loadAds at the end reach the app through
        // instance.
        instance = this;
        AdUtils.init(this);
        AdUtils.initAdMob(this, NoOpAdListener.INSTANCE);
        adType = "admob";
        // Builds the test device list from two string resources and passes it into the
        // RequestConfiguration before AdUtils.setRequestConfiguration applies it.
        List<String> testDeviceIds = Arrays.asList(instance.getResources().getString(R.string.ad_test_device), instance.getResources().getString(R.string.ad_test_device2));
        ArrayList<String> deviceIdList = new ArrayList<>(testDeviceIds);
        RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, deviceIdList);
        AdUtils.initAdMob(this);
        AdUtils.setRequestConfiguration(configuration);

        AudienceNetworkAds.initialize(this);

        // The app id from AdUtils is set before sdkInitialize, so initialisation picks it up.
        FacebookSdk.setApplicationId(AdUtils.getFbAppId());
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(instance);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAdvertiserIDCollectionEnabled(false);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        AppEventsLogger appEventsLogger = AppEventsLogger.newLogger(this);
        appEventsLogger.logEvent("AdClick");
        appEventsLogger.logEvent("fb_mobile_activate_app");
        appEventsLogger.logEvent("fb_success");

        // Counters start at 0 with the interval at 1; countAndShowAd traces the ad pattern these
        // values give.
        adCounter = 0;
        adCounterStart = 0;
        adInterval = 1;

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // Notifications arriving while the app is in the foreground are shown as system
        // notifications, and the device unsubscribes when the user disables notifications.
        OneSignal.Builder oneSignal = OneSignal.startInit(this);
        oneSignal.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        oneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        oneSignal.init();

        // Runs last, once instance and the ad SDKs are set up.
        loadAds(instance);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, before other classes load, so code in
        // secondary dex files can be reached on runtimes without native multidex support.
        androidx.multidex.MultiDex.install(this);
    }
}
