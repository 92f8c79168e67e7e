package c.i.b.d.a.y;

/**
 * Stand-in for the AdMob SDK's OnInitializationCompleteListener.
 */
public interface c_2 {
    void a(b_2 initializationStatus);
}
