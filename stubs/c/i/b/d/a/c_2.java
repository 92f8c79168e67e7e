package c.i.b.d.a;

/**
 * Stand-in for the AdMob SDK's AdListener: banner and native-loader events. Only the failure
 * {@link #c(m)} is ever called (no fill).
 */
public abstract class c_2 {
    /** Ad clicked. */
    public void G() {
    }

    /** Ad closed. */
    public void b() {
    }

    /** Ad failed to load. */
    public void c(m loadAdError) {
    }

    /** Ad loaded. */
    public void e() {
    }

    /** Ad opened. */
    public void g() {
    }
}
