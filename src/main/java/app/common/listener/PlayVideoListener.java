package app.common.listener;

import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * Holds the play screen for a c.f.f_2 callback; no methods are added.
 */
public class PlayVideoListener implements c.f.f_2 {
    public final PlayVideoActivity activity;

    public PlayVideoListener(PlayVideoActivity activity) {
        this.activity = activity;
    }
}
