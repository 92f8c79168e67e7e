package c.i.b.d.g.a;

/**
 * Stand-in for the AdMob SDK's client singleton {@link #a}; {@link #c} its API broker.
 */
public class un {
    public static final un a = new un();
    public final sn c = new sn();
}
