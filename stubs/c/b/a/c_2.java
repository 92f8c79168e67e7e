package c.b.a;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg class: holds the counter each execution takes its id from.
 */
public class c_2 {
    // mobile-ffmpeg starts counting execution ids at 3000.
    public static final AtomicLong a = new AtomicLong(3000);
}
