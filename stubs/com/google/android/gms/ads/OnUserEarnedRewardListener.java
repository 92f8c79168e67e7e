package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's OnUserEarnedRewardListener. No rewarded ad is ever shown, so no
 * reward is ever earned.
 */
public interface OnUserEarnedRewardListener {
}
