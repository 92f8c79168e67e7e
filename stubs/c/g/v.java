package c.g;

/**
 * Stand-in for the Facebook SDK's LoggingBehavior.
 */
public enum v {
    APP_EVENTS
}
