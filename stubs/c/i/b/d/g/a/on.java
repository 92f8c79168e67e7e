package c.i.b.d.g.a;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's task that makes an ad loader builder for an ad unit.
 */
public class on {
    public on(sn client, Context context, String adUnitId, c20 adapterCreator) {
    }

    public lo d(Context context, boolean useFallback) {
        return new lo();
    }
}
