package app.ads;

/**
 * Callback with an empty body, passed where a listener is required but no reaction is wanted.
 */
public final class NoOpAdListener implements c.i.b.d.a.y.c_2 {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void a(c.i.b.d.a.y.b_2 initializationStatus) {
    }
}
