/*
 * Keeps one Audience Network interstitial per process. getInstance creates it lazily, the
 * constructor initialises the SDK and starts the first load using the FBInterId preference, and
 * each dismissal starts the next load. showAd displays the ad only when one has finished loading.
 */
package app.ads;

import android.content.Context;

import common.util.AdUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialManager {
    /**
     * Created on the first getInstance call; the Context given then is the one the ad keeps, and
     * later arguments are ignored.
     */
    public static FbInterstitialManager instance;
    public InterstitialAd interstitialAd;

    public FbInterstitialManager(Context context) {
        AudienceNetworkAds.initialize(context);
        // The placement id comes from the FBInterId preference, or is empty if it was never
        // stored.
        interstitialAd =new InterstitialAd(context,AdUtils.preferences.getString("FBInterId",""));
        loadAd();
    }

    /**
     * Has no locking, so calls are expected to come from one thread; two threads racing here could
     * each build a manager.
     */
    public static FbInterstitialManager getInstance(Context context)
    {
        if (instance == null) {
            instance = new FbInterstitialManager(context);
        }
        return instance;
    }

    /**
     * Each call builds a new config with a fresh listener, and only the dismissal callback acts:
     * it reloads so that a new ad is ready for the next showAd.
     */
    public void loadAd() {
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Interstitial ad is loaded and ready to be displayed
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Ad failed to load
                                adError.getErrorMessage();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Ad clicked callback
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Ad dismissed callback
                                loadAd();
                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                // Interstitial displayed callback
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Ad impression logged callback
                            }
                        })
                        .build());
    }

    /**
     * An ad that has not finished loading is skipped, not queued, so a call made too early shows
     * nothing.
     */
    public void showAd()
    {
        if(interstitialAd==null){
            return;
        }
        interstitialAd.isAdLoaded();

        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
