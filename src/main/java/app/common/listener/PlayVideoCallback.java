package app.common.listener;

import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * The play screen's c.f.b_2 cancel callback: resets the screen.
 */
public class PlayVideoCallback implements c.f.b_2 {

    public final PlayVideoActivity activity;

    public PlayVideoCallback(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.resetDownload();
    }
}
