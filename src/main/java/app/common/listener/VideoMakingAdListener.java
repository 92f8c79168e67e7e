package app.common.listener;

import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;

/**
 * Holds the activity reference and adds no behaviour of its own.
 */
public class VideoMakingAdListener implements c.i.b.d.a.p {
    public final VideoMakingActivity activity;

    public VideoMakingAdListener(VideoMakingActivity videoMakingActivity) {
        this.activity = videoMakingActivity;
    }
}
