package c.f.o;

import java.io.File;
import java.util.concurrent.Future;

/**
 * Replacement for the PRDownloader library's download request: does the real work of holding one
 * download (URL, folder, file name, id, status, listeners) and starting it.
 */
public class a_2 {
    public final String a;
    /** Folder the file is written to. */
    public final String c_4;
    /** Final file name; the transfer writes to this name plus ".temp" first. */
    public final String d;
    /** Id, the same for the same URL, folder and file name. */
    public final int q;
    /** Read by the transfer thread after every block; CANCELLED or PAUSED stops it. */
    public volatile c.f.i_2 r = c.f.i_2.QUEUED;
    /** The running transfer, set when the request is started. */
    public volatile Future<?> f;
    public c.f.b_2 k;
    public c.f.c_2 l;
    public c.f.d_2 m;
    public c.f.e_2 n;
    public c.f.f_2 o;

    public a_2(String url, String dirPath, String fileName) {
        a = url;
        c_4 = dirPath;
        d = fileName;
        q = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    /** Sets the start listener. */
    public a_2 a(c.f.f_2 listener) {
        o = listener;
        return this;
    }

    /** Sets the pause listener. */
    public a_2 a(c.f.d_2 listener) {
        m = listener;
        return this;
    }

    /** Sets the cancel listener. */
    public a_2 a(c.f.b_2 listener) {
        k = listener;
        return this;
    }

    /** Sets the progress listener. */
    public a_2 a(c.f.e_2 listener) {
        n = listener;
        return this;
    }

    /**
     * Starts the download in the background with the listener for its end and returns its id.
     */
    public int b(c.f.c_2 listener) {
        l = listener;
        c.f.n.b_2.a().a(this);
        return q;
    }
}
