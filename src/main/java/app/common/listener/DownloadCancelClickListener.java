/*
 * Cancels the play screen's active download when the cancel view is clicked. It clears the
 * activity's downloading flag and looks the request up by the activity's downloadId in the
 * downloader's shared queue map. If a request is found, it stops the request's task, delivers the
 * cancel event on the main thread and deletes the temp file in the background. Whatever the lookup
 * returns, the progress view and status text then go back to zero and resetDownload is called.
 */
package app.common.listener;

import android.view.View;

import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.request.CancelEventDelivery;
import com.downloader.request.DownloadRequest;
import com.downloader.utils.TempFileCleanup;
import com.downloader.utils.Utils;
import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;

import java.util.concurrent.Future;

public class DownloadCancelClickListener implements View.OnClickListener {

    public final PlayVideoActivity activity;

    public DownloadCancelClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Cleared before the lookup, so the flag is false even when no request matches the id.
        activity.isDownloading = false;
        int downloadId = activity.downloadId;
        // Mark the running download request as cancelled and remove it from the queue
        DownloadRequestQueue queue = DownloadRequestQueue.getInstance();
        DownloadRequest request = queue.currentRequestMap.get(downloadId);
        // A missing id skips every cancel step; the UI reset below still runs.
        if (request != null) {
            request.status = Status.CANCELLED;
            Future future = request.future;
            if (future != null) {
                // Passing true lets Future.cancel interrupt the worker thread if the task is
                // already running.
                future.cancel(true);
            }
            Core.getInstance().executorSupplier.mainThreadExecutor.execute(new CancelEventDelivery(request));
            String path = Utils.getTempPath(request.dirPath, request.fileName);
            int requestId = request.downloadId;
            // The temp path is computed from the request's directory and file name before the map
            // entry is removed, and the file is deleted off the UI thread.
            Core.getInstance().executorSupplier.backgroundExecutor.execute(new TempFileCleanup(requestId, path));
            queue.currentRequestMap.remove(Integer.valueOf(request.downloadId));
        }
        activity.downloadStatusText.setText("Downloading... ");
        activity.progressView.animateProgress(0, 0);
        // The progress is animated down to zero over a range ending at progressMax, then set
        // directly to 0.
        activity.progressView.animateProgressRange(0, activity.progressMax, 0);
        activity.progressView.setProgress(0);
        activity.resetDownload();

    }
}
