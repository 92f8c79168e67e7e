package c.i.b.d.a;

/**
 * Stand-in for the AdMob SDK's AdRequest and its builder {@link a_2}. Nothing reads a request: no ad
 * is ever found.
 */
public class f_2 {
    public f_2(a_2 builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static class a_2 {
    }
}
