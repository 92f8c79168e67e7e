/*
 * Downloader cancel callback; onCancel delegates to resetDownload, which
 * DownloadCancelClickListener and PlayVideoDownloadListener also call when a download stops.
 */
package app.common.listener;

import com.downloader.OnCancelListener;
import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * The play screen's OnCancelListener: resets the screen.
 */
public class PlayVideoCallback implements OnCancelListener {

    public final PlayVideoActivity activity;

    public PlayVideoCallback(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.resetDownload();
    }
}
