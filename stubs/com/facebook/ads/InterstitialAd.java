package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's interstitial: never loaded; a load with a listener ends
 * in its onError (no fill), posted on the main looper.
 */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        config.noFill(this);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
