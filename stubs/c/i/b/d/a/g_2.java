package c.i.b.d.a;

/**
 * Stand-in for the AdMob SDK's AdSize; {@link #a} is the standard banner size.
 */
public class g_2 {
    public static final g_2 a = new g_2();
}
