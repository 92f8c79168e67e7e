package c.b.a;

/**
 * Stand-in for mobile-ffmpeg's log level enum: the one level the app sets.
 */
public enum e_2 {
    AV_LOG_DEBUG
}
