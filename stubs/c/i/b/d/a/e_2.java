package c.i.b.d.a;

import android.content.Context;

import c.i.b.d.g.a.qq;
import c.i.b.d.g.a.vm;

/**
 * Stand-in for the AdMob SDK's AdLoader: holds the context, the built loader and the request
 * parceler; callers load with {@code c_4.d0(a.a(b, request))}.
 */
public class e_2 {
    public final vm a;
    public final Context b;
    public final qq c_4;

    public e_2(Context context, qq loader, vm parceler) {
        this.b = context;
        this.c_4 = loader;
        this.a = parceler;
    }
}
