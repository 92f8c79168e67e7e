package c.h.a.a.n;

/**
 * Stand-in for the store version checker's Display: how a newer version would be announced.
 */
public enum b_2 {
    NOTIFICATION, DIALOG
}
