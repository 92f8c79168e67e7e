package com.downloader;

/**
 * Replacement for the PRDownloader library's progress value: does the real work of carrying the
 * bytes a download has written and its total size to the progress listener.
 */
public class Progress {
    /** Bytes written so far. */
    public final long currentBytes;
    /** Total bytes, or -1 when the server sends no length. */
    public final long totalBytes;

    public Progress(long current, long total) {
        currentBytes = current;
        totalBytes = total;
    }
}
