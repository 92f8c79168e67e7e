package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's signal enum: the one signal the app asks to ignore.
 */
public enum Signal {
    /**
     * Only this constant exists here; mobile-ffmpeg's Signal has others too.
     */
    SIGXCPU
}
