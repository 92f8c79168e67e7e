package c.f.p;

import java.io.File;

/**
 * Replacement for the PRDownloader library's temp-file clean-up: does the real work of deleting
 * the temp file of a cancelled download (run on a background thread).
 */
public class a_2 implements Runnable {
    /** Id of the download the file belonged to. */
    public final int a;
    public final String b;

    public a_2(int id, String tempPath) {
        a = id;
        b = tempPath;
    }

    @Override
    public void run() {
        new File(b).delete();
    }
}
