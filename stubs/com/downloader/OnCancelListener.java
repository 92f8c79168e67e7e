package com.downloader;

/**
 * Replacement for the PRDownloader library's cancel listener: the downloader does the real work
 * and calls it on the main thread when a download is cancelled.
 */
public interface OnCancelListener {
    /** The download was cancelled. */
    void onCancel();
}
