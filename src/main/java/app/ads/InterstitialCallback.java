package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen content events for one interstitial.
 */
public class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialManager owner;
    public final Context context;

    public InterstitialCallback(InterstitialManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A shown ad cannot be reused, so the reference is cleared before reloading.
        owner.interstitialAd=null;
        Log.d("admob","The ad was dismissed.");
        // Load the next ad once this one is closed.
        owner.loadAd(context);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        owner.interstitialAd=null;
        Log.d("admob","The ad failed to show.");
    }


    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("admob","The ad was shown.");
    }
}
