package c.i.b.d.g.a;

import c.i.b.d.a.c_2;

/**
 * Stand-in for the AdMob SDK's wrapper of an ad listener {@link #a}.
 */
public class om {
    public final c_2 a;

    public om(c_2 listener) {
        this.a = listener;
    }
}
