package c.i.b.d.g.a;

import c.i.b.d.a.e0.c_2;

/**
 * Stand-in for the AdMob SDK's rewarded load-callback wrapper. Never used: the rewarded loader
 * {@link z80} holds no ad to load with.
 */
public class d90 {
    public d90(c_2 callback, z80 loader) {
    }
}
