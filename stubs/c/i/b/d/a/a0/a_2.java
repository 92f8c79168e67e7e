package c.i.b.d.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.i.b.d.a.f_2;
import c.i.b.d.a.l;
import c.i.b.d.a.m;

/**
 * Stand-in for the AdMob SDK's InterstitialAd: every load ends in the callback's failure (no fill),
 * posted on the main looper, so no instance is ever handed out.
 */
public abstract class a_2 {
    /** load(context, adUnitId, request, callback). */
    public static void a(Context context, String adUnitId, f_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(new m(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    /** setFullScreenContentCallback. */
    public abstract void b(l callback);

    /** show. */
    public abstract void d(Activity activity);
}
