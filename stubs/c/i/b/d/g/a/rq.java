package c.i.b.d.g.a;

/**
 * Stand-in for the AdMob SDK's fallback loader used when building a loader fails.
 */
public class rq {
}
