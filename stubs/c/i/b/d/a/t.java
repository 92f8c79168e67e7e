package c.i.b.d.a;

/**
 * Stand-in for the AdMob SDK's VideoOptions and its builder {@link a_2} ({@code a}: start muted).
 * Nothing reads them: no video ad is ever loaded.
 */
public class t {
    public t(a_2 builder) {
    }

    /** Stand-in for VideoOptions.Builder. */
    public static class a_2 {
        public boolean a = true;
    }
}
