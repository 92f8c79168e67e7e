package app.ads;

/**
 * Initialization callback that deliberately ignores the status it receives.
 */
public final class NoOpInitListener implements c.i.b.d.a.y.c_2 {
    public static final NoOpInitListener INSTANCE = new NoOpInitListener();

    @Override
    public final void a(c.i.b.d.a.y.b_2 initializationStatus) {
    }
}
