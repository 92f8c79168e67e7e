package app.common.listener;

import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

import java.util.concurrent.Future;

/**
 * Cancels the running download on the play screen and returns its progress display to the start.
 */
public class DownloadCancelClickListener implements View.OnClickListener {

    public final PlayVideoActivity activity;

    public DownloadCancelClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Cleared first so later code no longer treats a download as running.
        activity.isDownloading = false;
        int downloadId = activity.downloadId;
        // Mark the running download request as cancelled and remove it from the queue
        c.f.n.b_2 queue = c.f.n.b_2.a();
        // A missing id gives null, and then only the user interface is reset.
        c.f.o.a_2 request = queue.b.get(downloadId);
        if (request != null) {
            request.r = c.f.i_2.CANCELLED;
            Future future = request.f;
            if (future != null) {
                // true interrupts the worker thread if the transfer has already started.
                future.cancel(true);
            }
            ((c.f.j.b_2) c.f.j.a_2.a().b).d.execute(new c.f.o.d_2(request));
            // Path built from the request fields, handed to a separate executor along with the id.
            String path = b.t.a_2.t(request.c_4, request.d);
            int requestId = request.q;
            ((c.f.j.b_2) c.f.j.a_2.a().b).c.execute(new c.f.p.a_2(requestId, path));
            // Removed by id so a later download with the same id starts fresh.
            queue.b.remove(Integer.valueOf(request.q));
        }
        // The label and progress view are reset even when no request was found.
        activity.downloadStatusText.setText("Downloading... ");
        activity.progressView.animateProgress(0, 0);
        activity.progressView.animateProgressRange(0, activity.progressMax, 0);
        activity.progressView.setProgress(0);
        activity.resetDownload();

    }
}
