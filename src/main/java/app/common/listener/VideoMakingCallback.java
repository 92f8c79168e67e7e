package app.common.listener;

import android.view.View;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;

/**
 * Ends the export on the video-making screen when ExecuteCallback reports ffmpeg's return
 * code.
 */
public class VideoMakingCallback implements ExecuteCallback {
    public final VideoMakingActivity activity;

    public VideoMakingCallback(VideoMakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        // 0 means the video was written; the runnable hides the overlay and opens the preview.
        if (returnCode == 0) {
            activity.handler.post(activity.runnable);
        } else {
            // A failed or cancelled (255) export only takes the overlay and loader away.
            activity.rl_export_video.setVisibility(View.GONE);
            activity.loader.setVisibility(View.GONE);
        }
    }
}
