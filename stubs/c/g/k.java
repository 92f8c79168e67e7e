package c.g;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's set-up entry point (application id, initialisation, auto-logging
 * and advertiser-id switches, logging behaviours): there is nothing to set up.
 */
public final class k {
    /** setApplicationId. */
    public static void l(String applicationId) {
    }

    /** sdkInitialize. */
    public static void j(Context context) {
    }

    /** setAutoInitEnabled. */
    public static void m(boolean enabled) {
    }

    /** setAutoLogAppEventsEnabled. */
    public static void n(boolean enabled) {
    }

    /** fullyInitialize. */
    public static void b() {
    }

    /** setAdvertiserIDCollectionEnabled. */
    public static void o(boolean enabled) {
    }

    /** addLoggingBehavior. */
    public static void a(v behavior) {
    }
}
