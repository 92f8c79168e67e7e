package app.common.listener;

import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * The play screen's OnDownloadListener: a complete download is unpacked and opened in
 * VideoMakingActivity; a failed one is reported and the screen reset.
 */
public class PlayVideoDownloadListener implements OnDownloadListener {
    public final PlayVideoActivity activity;


    public PlayVideoDownloadListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        if (!activity.unpackTemplate()) {
            onError(new Error());
            return;
        }
        activity.resetDownload();
        // The button stays off until DelayedEnableTaskA, so leaving the screen starts nothing more.
        activity.actionButton.setEnabled(false);
        activity.openVideoMaking();
        activity.handler.postDelayed(new DelayedEnableTaskA(this), 1000);
    }

    @Override
    public void onError(Error error) {
        String reason = error.isServerError ? ": server error" : error.isConnectionError ? ": check your connection" : "";
        Toast.makeText(activity, "Download failed" + reason, Toast.LENGTH_SHORT).show();
        activity.resetDownload();
        activity.actionButton.setEnabled(false);
        activity.handler.postDelayed(new DelayedEnableTaskB(this), 1000);
    }
}
