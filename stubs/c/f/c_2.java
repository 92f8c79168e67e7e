package c.f;

/**
 * Replacement for the PRDownloader library's download listener: the downloader does the real work
 * and calls it on the main thread when a download ends.
 */
public interface c_2 {
    /** The file is complete under its final name. */
    void a();

    /** The download failed; its temp file is gone. */
    void b(a_2 error);
}
