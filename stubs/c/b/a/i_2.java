package c.b.a;

/**
 * Stand-in for mobile-ffmpeg's signal enum: the one signal the app asks to ignore.
 */
public enum i_2 {
    SIGXCPU
}
