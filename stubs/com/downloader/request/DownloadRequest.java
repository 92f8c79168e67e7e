package com.downloader.request;

import java.io.File;
import java.util.concurrent.Future;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Status;
import com.downloader.internal.DownloadRequestQueue;

/**
 * Replacement for the PRDownloader library's download request: does the real work of holding one
 * download (URL, folder, file name, id, status, listeners) and starting it.
 */
public class DownloadRequest {
    public final String url;
    /** Folder the file is written to. */
    public final String dirPath;
    /** Final file name; the transfer writes to this name plus ".temp" first. */
    public final String fileName;
    /** Id, the same for the same URL, folder and file name. */
    public final int downloadId;
    /** Read by the transfer thread after every block; CANCELLED or PAUSED stops it. */
    public volatile Status status = Status.QUEUED;
    /** The running transfer, set when the request is started. */
    public volatile Future<?> future;
    public OnCancelListener onCancelListener;
    public OnDownloadListener onDownloadListener;
    public OnPauseListener onPauseListener;
    public OnProgressListener onProgressListener;
    public OnStartOrResumeListener onStartOrResumeListener;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    /** Sets the start listener. */
    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** Sets the pause listener. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    /** Sets the cancel listener. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    /** Sets the progress listener. */
    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * Starts the download in the background with the listener for its end and returns its id.
     */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        DownloadRequestQueue.getInstance().addRequest(this);
        return downloadId;
    }
}
