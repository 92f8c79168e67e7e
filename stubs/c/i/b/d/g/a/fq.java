package c.i.b.d.g.a;

/**
 * Stand-in for the AdMob SDK's internal ad request built from {@link eq}. Nothing reads it: no ad is
 * ever found.
 */
public class fq {
    public fq(eq builder) {
    }
}
