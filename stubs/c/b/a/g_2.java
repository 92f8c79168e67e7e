package c.b.a;

/**
 * Stand-in for mobile-ffmpeg's log message: one line of ffmpeg's log output.
 */
public class g_2 {
    // The text of the line, without its line break.
    public final String c_4;

    public g_2(String text) {
        this.c_4 = text;
    }
}
