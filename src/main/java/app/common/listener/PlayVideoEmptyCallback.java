package app.common.listener;

import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * A c.f.d_2 callback that ignores the activity and stores nothing.
 */
public class PlayVideoEmptyCallback implements c.f.d_2 {

    public PlayVideoEmptyCallback(PlayVideoActivity activity) {
    }
}
