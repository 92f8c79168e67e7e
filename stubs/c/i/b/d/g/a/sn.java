package c.i.b.d.g.a;

/**
 * Stand-in for the AdMob SDK's client API broker, reached through {@code un.a.c}.
 */
public class sn {
}
