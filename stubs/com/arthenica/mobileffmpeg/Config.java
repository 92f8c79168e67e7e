package com.arthenica.mobileffmpeg;

import c.b.a.a_2;
import c.b.a.e_2;
import c.b.a.f_2;
import c.b.a.i_2;

/**
 * Replacement for mobile-ffmpeg's Config: does the real work on the ffmpeg processes that c.b.a.a_2
 * runs. It holds the log callback, and its cancel stops running processes.
 */
public class Config {
    // The log callback: each line ffmpeg prints reaches it on the main thread.
    public static f_2 a;

    /**
     * Ignoring a signal. ffmpeg runs in its own process, which installs its own handlers; no signal
     * sent to it reaches this process, so there is nothing to ignore here.
     */
    public static void b(i_2 signal) {
    }

    /**
     * Setting the log level. The level cannot reach the process without adding to its arguments;
     * it logs at its default level, which includes the statistics lines, and every line it prints is
     * passed on, as at AV_LOG_DEBUG.
     */
    public static void c(e_2 level) {
    }

    /**
     * Stops the execution with this id; 0 stops every running one.
     */
    public static void nativeFFmpegCancel(long executionId) {
        a_2.cancelRunning(executionId);
    }
}
