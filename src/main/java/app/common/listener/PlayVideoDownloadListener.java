package app.common.listener;

import android.widget.Toast;

import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

/**
 * The play screen's c.f.c_2 download callback: a complete download is unpacked and opened in
 * VideoMakingActivity; a failed one is reported and the screen reset.
 */
public class PlayVideoDownloadListener implements c.f.c_2 {
    public final PlayVideoActivity activity;


    public PlayVideoDownloadListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        if (!activity.unpackTemplate()) {
            b(new c.f.a_2());
            return;
        }
        activity.resetDownload();
        // The button stays off until DelayedEnableTaskA, so leaving the screen starts nothing more.
        activity.actionButton.setEnabled(false);
        activity.openVideoMaking();
        activity.handler.postDelayed(new DelayedEnableTaskA(this), 1000);
    }

    @Override
    public void b(c.f.a_2 error) {
        String reason = error.a ? ": server error" : error.b ? ": check your connection" : "";
        Toast.makeText(activity, "Download failed" + reason, Toast.LENGTH_SHORT).show();
        activity.resetDownload();
        activity.actionButton.setEnabled(false);
        activity.handler.postDelayed(new DelayedEnableTaskB(this), 1000);
    }
}
