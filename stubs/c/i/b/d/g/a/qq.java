package c.i.b.d.g.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the AdMob SDK's built ad loader: every load ends in the failure callback of the
 * listener {@link #a} (no fill), posted on the main looper; with no listener it does nothing.
 */
public class qq {
    public om a;

    public qq(rq fallback) {
    }

    /** loadAd. */
    public void d0(fq request) throws RemoteException {
        final om listener = a;
        if (listener == null) {
            return;
        }
        // Every load here ends as no fill, unlike the SDK, which requests an ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }
}
