package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the AdMob SDK's InterstitialAdLoadCallback: {@link #onAdFailedToLoad(LoadAdError)} failed, {@link #onAdLoaded(Object)}
 * loaded (never called: no fill).
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdLoaded(Object ad);
}
