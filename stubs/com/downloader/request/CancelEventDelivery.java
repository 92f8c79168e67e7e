package com.downloader.request;

/**
 * Replacement for the PRDownloader library's cancel delivery: does the real work of calling a
 * request's cancel listener (run on the main thread).
 */
public class CancelEventDelivery implements Runnable {
    public final DownloadRequest request;

    public CancelEventDelivery(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request.onCancelListener != null) {
            request.onCancelListener.onCancel();
        }
    }
}
