package c.i.b.d.g.a;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the AdMob SDK's wrapper of an ad listener {@link #a}.
 */
public class om {
    public final AdListener a;

    public om(AdListener listener) {
        this.a = listener;
    }
}
