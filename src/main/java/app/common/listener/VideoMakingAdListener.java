/*
 * Rewarded-ad earning listener bound to the VideoMakingActivity it was created for, which the
 * constructor stores.
 */
package app.common.listener;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;

public class VideoMakingAdListener implements OnUserEarnedRewardListener {
    public final VideoMakingActivity activity;

    public VideoMakingAdListener(VideoMakingActivity videoMakingActivity) {
        this.activity = videoMakingActivity;
    }
}
