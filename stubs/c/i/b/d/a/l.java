package c.i.b.d.a;

/**
 * Stand-in for the AdMob SDK's FullScreenContentCallback. Never called: no full-screen ad is ever
 * loaded or shown.
 */
public abstract class l {
    /** Dismissed. */
    public void a() {
    }

    /** Failed to show. */
    public void b(a_2 adError) {
    }

    /** Shown. */
    public void c() {
    }
}
