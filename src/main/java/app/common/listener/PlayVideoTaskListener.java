package app.common.listener;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * The play screen's OnProgressListener: shows the downloaded percentage.
 */
public class PlayVideoTaskListener implements OnProgressListener {
    public final PlayVideoActivity activity;


    public PlayVideoTaskListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Progress progress) {
        // Without a total size from the server the percentage stays at 0.
        int percent = progress.totalBytes > 0 ? (int) (progress.currentBytes * activity.progressMax / progress.totalBytes) : 0;
        activity.progressView.setProgress(percent);
        activity.downloadStatusText.setText("Downloading... " + percent + " %");
    }
}
