package c.f;

/**
 * Replacement for the PRDownloader library's cancel listener: the downloader does the real work
 * and calls it on the main thread when a download is cancelled.
 */
public interface b_2 {
    /** The download was cancelled. */
    void a();
}
