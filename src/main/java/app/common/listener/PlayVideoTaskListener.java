package app.common.listener;

import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * The play screen's c.f.e_2 progress callback: shows the downloaded percentage.
 */
public class PlayVideoTaskListener implements c.f.e_2 {
    public final PlayVideoActivity activity;


    public PlayVideoTaskListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.f.g_2 progress) {
        // Without a total size from the server the percentage stays at 0.
        int percent = progress.b > 0 ? (int) (progress.a * activity.progressMax / progress.b) : 0;
        activity.progressView.setProgress(percent);
        activity.downloadStatusText.setText("Downloading... " + percent + " %");
    }
}
