package c.i.b.d.g.a;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's rewarded ad loader: {@link #b} the context; it holds no ad
 * ({@link #a} is null), so nothing is ever loaded.
 */
public class z80 {
    public final q80 a = null;
    public final Context b;

    public z80(Context context, String adUnitId) {
        this.b = context;
    }
}
