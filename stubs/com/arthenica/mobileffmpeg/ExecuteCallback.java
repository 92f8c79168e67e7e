package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's execute callback: told, on the main thread, how an execution ended.
 */
public interface ExecuteCallback {
    /**
     * Called once when the execution ends: 0 on success, 255 when it was cancelled, ffmpeg's exit
     * code otherwise.
     */
    void apply(long executionId, int returnCode);
}
