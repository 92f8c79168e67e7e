package c.i.b.d.g.a;

import c.i.b.d.a.c0.b_2;

/**
 * Stand-in for the AdMob SDK's wrapper of a native-ad-loaded listener. Never called: no native ad
 * is ever loaded.
 */
public class i50 {
    public final b_2.c_2 a;

    public i50(b_2.c_2 listener) {
        this.a = listener;
    }
}
