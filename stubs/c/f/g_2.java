package c.f;

/**
 * Replacement for the PRDownloader library's progress value: does the real work of carrying the
 * bytes a download has written and its total size to the progress listener.
 */
public class g_2 {
    /** Bytes written so far. */
    public final long a;
    /** Total bytes, or -1 when the server sends no length. */
    public final long b;

    public g_2(long current, long total) {
        a = current;
        b = total;
    }
}
