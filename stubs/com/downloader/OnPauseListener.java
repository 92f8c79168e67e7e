package com.downloader;

/**
 * Replacement for the PRDownloader library's pause listener: the downloader does the real work
 * and calls it on the main thread when a download stops because its status became PAUSED.
 */
public interface OnPauseListener {
    /** The download was paused. */
    void onPause();
}
