package app.common.listener;

import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * The play screen's c.f.f_2 start callback: marks the download running and shows its progress.
 */
public class PlayVideoListener implements c.f.f_2 {
    public final PlayVideoActivity activity;

    public PlayVideoListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.isDownloading = true;
        activity.actionButton.setEnabled(false);
        activity.progressView.setProgress(0);
        activity.downloadStatusText.setText("Downloading... 0 %");
        activity.downloadLayout.setVisibility(View.VISIBLE);
    }
}
