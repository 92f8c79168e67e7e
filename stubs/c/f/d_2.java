package c.f;

/**
 * Replacement for the PRDownloader library's pause listener: the downloader does the real work
 * and calls it on the main thread when a download stops because its status became PAUSED.
 */
public interface d_2 {
    /** The download was paused. */
    void a();
}
