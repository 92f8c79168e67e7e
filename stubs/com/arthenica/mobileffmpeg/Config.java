package com.arthenica.mobileffmpeg;

/**
 * Replacement for mobile-ffmpeg's Config: does the real work on the ffmpeg processes that
 * AsyncFFmpegExecuteTask runs. It holds the log callback, and its cancel stops running processes.
 */
public class Config {
    // The log callback: each line ffmpeg prints reaches it on the main thread.
    public static LogCallback logCallbackFunction;

    /**
     * Ignoring a signal. ffmpeg runs in its own process, which installs its own handlers; no signal
     * sent to it reaches this process, so there is nothing to ignore here.
     */
    public static void ignoreSignal(Signal signal) {
    }

    /**
     * Setting the log level. The level cannot reach the process without adding to its arguments;
     * it logs at its default level, which includes the statistics lines, and every line it prints is
     * passed on, as at AV_LOG_DEBUG.
     */
    public static void setLogLevel(Level level) {
    }

    /**
     * Stops the execution with this id; 0 stops every running one.
     */
    public static void nativeFFmpegCancel(long executionId) {
        AsyncFFmpegExecuteTask.cancelRunning(executionId);
    }
}
