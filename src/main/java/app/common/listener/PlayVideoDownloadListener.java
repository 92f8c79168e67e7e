package app.common.listener;

import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * Holds the play screen for a c.f.c_2 download callback; no methods are added.
 */
public class PlayVideoDownloadListener implements c.f.c_2 {
    public final PlayVideoActivity activity;


    public PlayVideoDownloadListener(PlayVideoActivity activity) {
        this.activity = activity;
    }


}
