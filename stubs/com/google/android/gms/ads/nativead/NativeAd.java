package com.google.android.gms.ads.nativead;

import c.i.b.d.g.a.nq;

/**
 * Stand-in for the AdMob SDK's NativeAd: its media content and star rating. The stand-in loader never loads one.
 */
public abstract class NativeAd {
    public abstract nq getMediaContent();

    public abstract Double getStarRating();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
