package c.i.b.d.g.a;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's request parceler (singleton {@link #a}): hands the request on as it
 * is.
 */
public class vm {
    public static final vm a = new vm();

    public fq a(Context context, fq request) {
        return request;
    }
}
