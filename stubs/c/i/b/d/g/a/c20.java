package c.i.b.d.g.a;

/**
 * Stand-in for the AdMob SDK's mediation adapter creator. There are no adapters.
 */
public class c20 {
}
