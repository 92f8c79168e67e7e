package c.i.b.d.g.a;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the AdMob SDK's wrapper of a native-ad-loaded listener. Never called: no native ad
 * is ever loaded.
 */
public class i50 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public i50(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
