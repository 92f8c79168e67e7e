package app.common.listener;

import c.i.b.d.a.e0.b_2;
import c.i.b.d.a.e0.c_2;
import c.i.b.d.a.m;

import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;

/**
 * Stores the loaded ad on the activity. A failed load sets the field to null, so callers must
 * check it before use.
 */
public class InterstitialLoadCallback extends c_2 {
    public final VideoMakingActivity activity;

    @Override
    public void a(m error) {
        this.activity.adMobRewardedAd = null;
    }

    @Override
    public void b(Object obj) {
        // The cast assumes the loaded object is a b_2. Any other type throws ClassCastException.
        b_2 loadedAd = (b_2) obj;
        this.activity.adMobRewardedAd = loadedAd;
    }

    public InterstitialLoadCallback(VideoMakingActivity videoMakingActivity) {
        this.activity = videoMakingActivity;
    }
}
