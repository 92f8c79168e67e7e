package com.downloader;

/**
 * Replacement for the PRDownloader library's start-or-resume listener: the downloader does the
 * real work and calls it on the main thread when the transfer starts.
 */
public interface OnStartOrResumeListener {
    /** The transfer has started. */
    void onStartOrResume();
}
