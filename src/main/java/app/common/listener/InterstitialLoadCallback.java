/*
 * Keeps the activity's adMobRewardedAd in step with the latest rewarded-ad load: it holds the
 * loaded ad after a success and is null after a failure.
 */
package app.common.listener;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;

public class InterstitialLoadCallback extends RewardedAdLoadCallback {
    public final VideoMakingActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clearing the field means a failed load never leaves an older ad in place.
        this.activity.adMobRewardedAd = null;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // The cast assumes the loaded object is a RewardedAd. Any other type throws ClassCastException.
        RewardedAd loadedAd = (RewardedAd) ad;
        this.activity.adMobRewardedAd = loadedAd;
    }

    public InterstitialLoadCallback(VideoMakingActivity videoMakingActivity) {
        this.activity = videoMakingActivity;
    }
}
