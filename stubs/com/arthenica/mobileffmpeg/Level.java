package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's log level enum: the one level the app sets.
 */
public enum Level {
    /**
     * Only this constant exists here; mobile-ffmpeg's Level lists every FFmpeg log level.
     */
    AV_LOG_DEBUG
}
