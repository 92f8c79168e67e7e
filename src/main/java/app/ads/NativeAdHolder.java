/*
 * Receives native ads loaded by AdsLoader.loadNativeAd and renders each one into the given
 * container. The ad is dropped if the Activity is destroyed, finishing or changing configuration.
 * Otherwise one of two layouts, chosen by showAds, is inflated, replaces the container's children,
 * and is filled by AdsLoader.populateNativeAdView.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalvomex.lyrical.photovideomaker.R;

public final class NativeAdHolder implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final boolean showAds;
    public final LinearLayout container;
    public NativeAdHolder(Activity activity, boolean showAds, LinearLayout container) {
        this.activity = activity;
        this.showAds = showAds;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Skip ads that arrive after the activity went away.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            return;
        }

        if(showAds) {
            // Inflating with attachToRoot false takes the container's layout params without adding
            // the view; the add happens only after removeAllViews, so just this ad remains.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, container, false);
            container.removeAllViews();
            container.addView(adView);
            AdsLoader.populateNativeAdView(nativeAd, adView);
        }else{
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_too, container, false);
            container.removeAllViews();
            container.addView(adView);
            AdsLoader.populateNativeAdView(nativeAd, adView);
        }
    }
}
