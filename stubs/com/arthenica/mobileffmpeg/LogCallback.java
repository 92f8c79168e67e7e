package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's log callback: receives each line ffmpeg prints, on the main thread.
 */
public interface LogCallback {
    void apply(LogMessage message);
}
