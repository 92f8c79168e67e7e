package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's log message: one line of ffmpeg's log output.
 */
public class LogMessage {
    // The text of the line, without its line break.
    public final String text;

    /**
     * Takes only the text; mobile-ffmpeg's LogMessage also carries the execution id and the level.
     */
    public LogMessage(String text) {
        this.text = text;
    }
}
