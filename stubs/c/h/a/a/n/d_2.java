package c.h.a.a.n;

/**
 * Stand-in for the store version checker's UpdateFrom: where the latest version is looked up.
 */
public enum d_2 {
    GOOGLE_PLAY
}
