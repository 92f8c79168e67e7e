package com.downloader;

/**
 * Replacement for the PRDownloader library's download error: does the real work of telling the
 * error callback why a download failed.
 */
public class Error {
    /** The server answered with a status other than success. */
    public boolean isServerError;
    /** The connection or the file write failed. */
    public boolean isConnectionError;
}
