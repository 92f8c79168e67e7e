package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's set-up entry point (application id, initialisation, auto-logging
 * and advertiser-id switches, logging behaviours): there is nothing to set up.
 */
public final class FacebookSdk {
    public static void setApplicationId(String applicationId) {
    }

    /**
     * Does nothing here; the Facebook SDK's call starts its initialisation.
     */
    public static void sdkInitialize(Context context) {
    }

    public static void setAutoInitEnabled(boolean enabled) {
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
    }

    public static void fullyInitialize() {
    }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }
}
