package c.i.b.d.g.a;

import c.i.b.d.a.t;

/**
 * Stand-in for the AdMob SDK's video options parcel. Nothing reads it.
 */
public class fr {
    public fr(t videoOptions) {
    }
}
