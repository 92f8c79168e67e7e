package app.common.listener;

import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * A c.f.d_2 pause callback that ignores the activity and stores nothing: a paused download keeps
 * its progress on screen, and its cancel button still works.
 */
public class PlayVideoEmptyCallback implements c.f.d_2 {

    public PlayVideoEmptyCallback(PlayVideoActivity activity) {
    }

    @Override
    public void a() {
    }
}
