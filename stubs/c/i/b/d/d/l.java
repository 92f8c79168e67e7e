package c.i.b.d.d;

import android.util.Log;

/**
 * Stand-in for the AdMob SDK's internal logger: writes the message and error to the Android log.
 */
public final class l {
    public static void P2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void Z2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void f3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
