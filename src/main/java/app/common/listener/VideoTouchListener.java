/*
 * Touch listener for the video-making player: each touch shows the player controls and plays the
 * activity's shake animation on the export area rl_export_video.
 */
package app.common.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;

public final class VideoTouchListener implements View.OnTouchListener {
    public final VideoMakingActivity activity;

    public VideoTouchListener(VideoMakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VideoMakingActivity activity = this.activity;
        activity.playerView.showController();
        activity.rl_export_video.startAnimation(activity.shake);
        // Returning false leaves the event unconsumed, so the view still gets its own touch and
        // click handling.
        return false;
    }
}
