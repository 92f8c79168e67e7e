package c.h.a.a;

/**
 * Stand-in for the store version checker's result callback for its {@link b_2}: told whether a
 * newer version exists; none ever does, and then there is nothing to show.
 */
public class a_2 {
    public final b_2 a;

    public a_2(b_2 updater) {
        this.a = updater;
    }

    public void a(boolean updateAvailable) {
    }
}
