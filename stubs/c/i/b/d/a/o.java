package c.i.b.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.i.b.d.a.y.b_2;
import c.i.b.d.a.y.c_2;

/**
 * Stand-in for the AdMob SDK's MobileAds entry point: initialising only reports a (empty) status to
 * the listener, posted on the main looper; the request configuration is kept.
 */
public final class o {
    private static q configuration;

    /** initialize(context, listener); the listener may be null. */
    public static void a(Context context, final c_2 listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new b_2());
            }
        });
    }

    /** setRequestConfiguration(config). */
    public static void b(q config) {
        configuration = config;
    }
}
