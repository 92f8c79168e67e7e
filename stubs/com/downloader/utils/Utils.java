package com.downloader.utils;

import java.io.File;

/**
 * Replacement for the PRDownloader library's path helper: does the real work of naming the temp
 * file a download is written to before it is renamed to its final name.
 */
public class Utils {

    /**
     * The temp path of a download: the final file in dirPath with ".temp" appended.
     */
    public static String getTempPath(String dirPath, String fileName) {
        return new File(dirPath, fileName).getPath() + ".temp";
    }
}
