package c.i.b.d.g.a;

import com.google.android.gms.ads.VideoOptions;

/**
 * Stand-in for the AdMob SDK's video options parcel. Nothing reads it.
 */
public class fr {
    public fr(VideoOptions videoOptions) {
    }
}
