package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the push-notification SDK's entry point: log levels, and the start-up builder
 * {@link Builder}; nothing is registered and no notification ever arrives.
 */
public final class OneSignal {
    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Log levels. */
    public enum LOG_LEVEL {
        VERBOSE, NONE
    }

    /** How a notification is shown while the app is in focus. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    /** Start-up builder. */
    public static final class Builder {
        public void inFocusDisplaying(OSInFocusDisplayOption display) {
        }

        public void unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
        }

        /**
         * Registers nothing here; OneSignal's init subscribes the device for push.
         */
        public void init() {
        }
    }
}
