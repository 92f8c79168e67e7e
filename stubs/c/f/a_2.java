package c.f;

/**
 * Replacement for the PRDownloader library's download error: does the real work of telling the
 * error callback why a download failed.
 */
public class a_2 {
    /** The server answered with a status other than success. */
    public boolean a;
    /** The connection or the file write failed. */
    public boolean b;
}
