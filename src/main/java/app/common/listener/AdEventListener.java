package app.common.listener;

/**
 * A single shared instance that ignores the ad initialization status it is given.
 */
public final class AdEventListener implements c.i.b.d.a.y.c_2 {
    public static final AdEventListener INSTANCE = new AdEventListener();

    @Override
    public final void a(c.i.b.d.a.y.b_2 initializationStatus) {
    }
}
