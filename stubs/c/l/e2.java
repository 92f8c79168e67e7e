package c.l;

import android.content.Context;

/**
 * Stand-in for the push-notification SDK's entry point: log levels, and the start-up builder
 * {@link g_2}; nothing is registered and no notification ever arrives.
 */
public final class e2 {
    /** setLogLevel(logLevel, visualLogLevel). */
    public static void E(k logLevel, k visualLogLevel) {
    }

    /** startInit. */
    public static g_2 H(Context context) {
        return new g_2();
    }

    /** Log levels. */
    public enum k {
        VERBOSE, NONE
    }

    /** How a notification is shown while the app is in focus. */
    public enum n {
        Notification
    }

    /** Start-up builder. */
    public static final class g_2 {
        /** inFocusDisplaying. */
        public void a(n display) {
        }

        /** unsubscribeWhenNotificationsAreDisabled. */
        public void c(boolean unsubscribe) {
        }

        /** init. */
        public void b() {
        }
    }
}
