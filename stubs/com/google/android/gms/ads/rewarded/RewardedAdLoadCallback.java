package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the AdMob SDK's RewardedAdLoadCallback: {@link #onAdFailedToLoad(LoadAdError)} failed, {@link #onAdLoaded(Object)}
 * loaded.
 */
public abstract class RewardedAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdLoaded(Object ad);
}
