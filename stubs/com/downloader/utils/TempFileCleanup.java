package com.downloader.utils;

import java.io.File;

/**
 * Replacement for the PRDownloader library's temp-file clean-up: does the real work of deleting
 * the temp file of a cancelled download (run on a background thread).
 */
public class TempFileCleanup implements Runnable {
    /** Id of the download the file belonged to. */
    public final int downloadId;
    public final String tempPath;

    public TempFileCleanup(int id, String tempPath) {
        downloadId = id;
        this.tempPath = tempPath;
    }

    @Override
    public void run() {
        new File(tempPath).delete();
    }
}
