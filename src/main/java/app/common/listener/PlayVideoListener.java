/*
 * Runs when the downloader starts or resumes a request. It prepares the play screen for the
 * progress updates that PlayVideoTaskListener writes to the same progressView and status text.
 */
package app.common.listener;

import android.view.View;

import com.downloader.OnStartOrResumeListener;
import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * The play screen's OnStartOrResumeListener: marks the download running and shows its progress.
 */
public class PlayVideoListener implements OnStartOrResumeListener {
    public final PlayVideoActivity activity;

    public PlayVideoListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOrResume() {
        // DownloadCancelClickListener clears this flag again.
        activity.isDownloading = true;
        // Kept off while downloading; after completion or failure, PlayVideoDownloadListener's
        // delayed tasks enable it again.
        activity.actionButton.setEnabled(false);
        activity.progressView.setProgress(0);
        activity.downloadStatusText.setText("Downloading... 0 %");
        activity.downloadLayout.setVisibility(View.VISIBLE);
    }
}
