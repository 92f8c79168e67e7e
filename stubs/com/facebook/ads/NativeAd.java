package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's native ad: never loaded; a load ends in the listener's
 * onError (no fill), posted on the main looper.
 */
public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        config.noFill(this);
    }
}
