package c.f;

/**
 * Replacement for the PRDownloader library's start-or-resume listener: the downloader does the
 * real work and calls it on the main thread when the transfer starts.
 */
public interface f_2 {
    /** The transfer has started. */
    void a();
}
