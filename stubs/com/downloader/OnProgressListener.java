package com.downloader;

/**
 * Replacement for the PRDownloader library's progress listener: the downloader does the real work
 * and calls it on the main thread as bytes arrive.
 */
public interface OnProgressListener {
    /** Bytes written so far and the total size (-1 when the server does not say). */
    void onProgress(Progress progress);
}
