package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's VideoOptions and its builder {@link Builder}.
 * Nothing reads them: no video ad is ever loaded.
 */
public class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    /** Stand-in for VideoOptions.Builder. */
    public static class Builder {
        public boolean startMuted = true;
    }
}
