package com.arthenica.mobileffmpeg;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg class: holds the counter each execution takes its id from.
 */
public class FFmpeg {
    // mobile-ffmpeg starts counting execution ids at 3000.
    public static final AtomicLong executionIdCounter = new AtomicLong(3000);
}
