package app.common.listener;

import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * Holds the play screen for a c.f.b_2 callback; no methods are added.
 */
public class PlayVideoCallback implements c.f.b_2 {

    public final PlayVideoActivity activity;

    public PlayVideoCallback(PlayVideoActivity activity) {
        this.activity = activity;
    }
}
