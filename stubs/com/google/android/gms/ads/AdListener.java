package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's AdListener: banner and native-loader events. Only the failure
 * {@link #onAdFailedToLoad(LoadAdError)} is ever called (no fill).
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
