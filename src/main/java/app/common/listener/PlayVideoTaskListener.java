package app.common.listener;

import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * Holds the play screen for a c.f.e_2 callback; no methods are added.
 */
public class PlayVideoTaskListener implements c.f.e_2 {
    public final PlayVideoActivity activity;


    public PlayVideoTaskListener(PlayVideoActivity activity) {
        this.activity = activity;
    }


}
