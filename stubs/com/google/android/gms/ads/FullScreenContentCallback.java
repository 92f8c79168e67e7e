package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's FullScreenContentCallback. Never called: no full-screen ad is ever
 * loaded or shown.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
