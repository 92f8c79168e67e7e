package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import common.util.AdUtils;
import c.i.b.d.a.a0.a_2;
import c.i.b.d.a.a0.b_2;
import c.i.b.d.a.f_2;
import c.i.b.d.a.m;

/**
 * Holds at most one loaded interstitial at a time.
 */
public class InterstitialManager {
    public static InterstitialManager instance;
    public a_2 interstitialAd;

    public final void loadAd(Context context) {
        AdUtils.initAdMob(context, NoOpCompleteListener.INSTANCE);
        // Empty when ADMOBInterId is missing, which makes the load fail.
        String ad_unit_id = AdUtils.preferences.getString("ADMOBInterId", "");

        f_2 adRequest = new f_2(new f_2.a_2());
        a_2.a(context, ad_unit_id, adRequest,
                new b_2() {
                    @Override
                    public void a(m loadAdError) {
                        Log.i("admob",loadAdError.b);
                        // A failed load leaves nothing to show; showAd then returns silently.
                        interstitialAd=null;
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.c_4,
                                loadAdError.a,
                                loadAdError.b);
                    }

                    @Override
                    public void b(Object ad) {
                        interstitialAd = (a_2) ad;
                        Log.i("admob","onAdLoaded");
                        // The callback is attached on load so dismissal triggers the next load.
                        interstitialAd.b(new InterstitialCallback(InterstitialManager.this, context));
                    }
                });
    }

    /**
     * The first load starts as soon as the manager is constructed.
     */
    public InterstitialManager(Context context) {
        loadAd(context);
    }

    public static InterstitialManager getInstance(Context context)
    {
        // Not synchronized; the first caller's context is kept for every later reload.
        if (instance == null) {
            instance = new InterstitialManager(context);
        }
        return instance;
    }

    public void showAd(Activity activity)
    {
        // Returns with no feedback while no ad is loaded, so the toast below never runs.
        if(interstitialAd==null){
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.d(activity);
        } else {
            Toast.makeText(activity, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }
}
