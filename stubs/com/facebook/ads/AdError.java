package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's AdError; every load ends with {@link #NO_FILL}.
 */
public class AdError {
    static final AdError NO_FILL = new AdError("No fill");

    private final String message;

    private AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
