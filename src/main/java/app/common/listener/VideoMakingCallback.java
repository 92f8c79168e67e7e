package app.common.listener;

import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;

/**
 * Holds the video-making screen for a c.b.a.b_2 callback; no methods are added.
 */
public class VideoMakingCallback implements c.b.a.b_2 {
    public final VideoMakingActivity activity;

    public VideoMakingCallback(VideoMakingActivity activity) {
        this.activity = activity;
    }
}
