package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's AdRequest and its builder {@link Builder}. Nothing reads a request: no ad
 * is ever found.
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static class Builder {
    }
}
