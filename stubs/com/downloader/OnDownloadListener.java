package com.downloader;

/**
 * Replacement for the PRDownloader library's download listener: the downloader does the real work
 * and calls it on the main thread when a download ends.
 */
public interface OnDownloadListener {
    /** The file is complete under its final name. */
    void onDownloadComplete();

    /** The download failed; its temp file is gone. */
    void onError(Error error);
}
