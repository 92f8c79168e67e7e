package app.ads;

/**
 * Shared stateless instance; the callback does nothing with the status.
 */
public final class NoOpCompleteListener implements c.i.b.d.a.y.c_2 {
    public static final NoOpCompleteListener INSTANCE = new NoOpCompleteListener();

    @Override
    public final void a(c.i.b.d.a.y.b_2 initializationStatus) {
    }
}
