package app.common.listener;

import com.downloader.OnPauseListener;
import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * An OnPauseListener that ignores the activity and stores nothing: a paused download keeps
 * its progress on screen, and its cancel button still works.
 */
public class PlayVideoEmptyCallback implements OnPauseListener {

    public PlayVideoEmptyCallback(PlayVideoActivity activity) {
    }

    @Override
    public void onPause() {
    }
}
