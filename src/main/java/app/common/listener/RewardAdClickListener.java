/*
 * Handles the watermark dialog's "yes" button by showing a rewarded video. AppController.adType
 * picks the network. The value "admob" uses the activity's AdMob RewardedAd with a
 * VideoMakingAdListener, and any other value uses the Facebook RewardedVideoAd. When no ad is
 * ready, the listener calls prepareWatermark(false) and shows a toast.
 */
package app.common.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;
import com.jalvomex.lyrical.photovideomaker.AppController;

public final class RewardAdClickListener implements View.OnClickListener {
    public final VideoMakingActivity activity;
    public final Dialog dialog;

    public RewardAdClickListener(VideoMakingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VideoMakingActivity activity = this.activity;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        // The comparison is exact and case-sensitive; every other value takes the Facebook branch.
        if (AppController.adType.equals("admob")) {
            RewardedAd rewardedAd = activity.adMobRewardedAd;
            if (rewardedAd != null) {
                // The AdMob reward callback goes to a VideoMakingAdListener built around the
                // activity.
                rewardedAd.show(activity, new VideoMakingAdListener(activity));
            } else {
                activity.prepareWatermark(false);
                Toast.makeText(activity, "Video Ads failed to load. Try Again Later!!!", Toast.LENGTH_SHORT).show();
            }
        } else {
            RewardedVideoAd rewardedVideoAd = activity.rewardedVideoAd;
            // The Facebook ad must be non-null and loaded; a loaded but invalidated ad gets its
            // own shorter toast below.
            if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
                if (!activity.rewardedVideoAd.isAdInvalidated()) {
                    activity.rewardedVideoAd.show();
                } else {
                    activity.prepareWatermark(false);
                    Toast.makeText(activity, "Try Again Later!!!", Toast.LENGTH_SHORT).show();
                }
            } else {
                activity.prepareWatermark(false);
                Toast.makeText(activity, "Video Ads failed to load. Try Again Later!!", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs after every branch, including one where an ad was shown, so a new ad is requested
        // for the next tap.
        activity.loadRewardedAd();
    }
}
