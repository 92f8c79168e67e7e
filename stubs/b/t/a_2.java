package b.t;

import java.io.File;

/**
 * Replacement for the PRDownloader library's path helper: does the real work of naming the temp
 * file a download is written to before it is renamed to its final name.
 */
public class a_2 {

    /**
     * The temp path of a download: the final file in dirPath with ".temp" appended.
     */
    public static String t(String dirPath, String fileName) {
        return new File(dirPath, fileName).getPath() + ".temp";
    }
}
