/*
 * Keeps one Google interstitial ready to show. Through getInstance, the constructor starts a load
 * for the ADMOBInterId unit. The load callback stores the ad in interstitialAd and attaches an
 * InterstitialCallback, which clears the field on dismissal or on a show failure and reloads after
 * a dismissal. showAd presents the stored ad on the given Activity and returns quietly when none
 * is stored.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import common.util.AdUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialManager {
    public static InterstitialManager instance;
    /**
     * Null until a load succeeds and again after each dismissal or failure, so a non-null value
     * means an ad ready to show.
     */
    public InterstitialAd interstitialAd;

    /**
     * Returns at once; interstitialAd is set later from the load callback.
     */
    public final void loadAd(Context context) {
        AdUtils.initAdMob(context, NoOpCompleteListener.INSTANCE);
        String ad_unit_id = AdUtils.preferences.getString("ADMOBInterId", "");

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(context, ad_unit_id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("admob",loadAdError.getMessage());
                        // A failed load clears the field so that showAd skips it; no retry is made
                        // here.
                        interstitialAd=null;
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(),
                                loadAdError.getCode(),
                                loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(Object ad) {
                        interstitialAd = (InterstitialAd) ad;
                        Log.i("admob","onAdLoaded");
                        // The captured context is reused by InterstitialCallback for the reload
                        // after the ad is dismissed.
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(InterstitialManager.this, context));
                    }
                });
    }

    public InterstitialManager(Context context) {
        loadAd(context);
    }

    /**
     * Lazily creates the shared manager; the first Context passed in is kept for every later
     * reload.
     */
    public static InterstitialManager getInstance(Context context)
    {
        if (instance == null) {
            instance = new InterstitialManager(context);
        }
        return instance;
    }

    /**
     * Showing does not clear interstitialAd; InterstitialCallback does that once the ad closes or
     * fails to show.
     */
    public void showAd(Activity activity)
    {
        if(interstitialAd==null){
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            Toast.makeText(activity, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }
}
