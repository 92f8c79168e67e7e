package c.i.b.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMob SDK's banner view (AdView): an empty view; every load ends in the
 * listener's failure callback (no fill), posted on the main looper.
 */
public class i_2 extends FrameLayout {
    public c_2 listener;

    public i_2(Context context) {
        super(context);
    }

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(g_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: there is never one to fill the banner. */
    public void a(f_2 request) {
        final c_2 target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.c(new m(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }
}
