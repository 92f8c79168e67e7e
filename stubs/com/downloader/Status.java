package com.downloader;

/**
 * Replacement for the PRDownloader library's download status: does the real work of telling the
 * transfer thread whether to go on writing.
 */
public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED
}
