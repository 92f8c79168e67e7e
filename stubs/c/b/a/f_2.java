package c.b.a;

/**
 * Stand-in for mobile-ffmpeg's log callback: receives each line ffmpeg prints, on the main thread.
 */
public interface f_2 {
    void a(g_2 message);
}
