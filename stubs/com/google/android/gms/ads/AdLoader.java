package com.google.android.gms.ads;

import android.content.Context;

import c.i.b.d.g.a.qq;
import c.i.b.d.g.a.vm;

/**
 * Stand-in for the AdMob SDK's AdLoader: holds the context, the built loader and the request
 * parceler; callers load with {@code loader.d0(parceler.a(context, request))}.
 */
public class AdLoader {
    public final vm parceler;
    public final Context context;
    public final qq loader;

    public AdLoader(Context context, qq loader, vm parceler) {
        this.context = context;
        this.loader = loader;
        this.parceler = parceler;
    }
}
