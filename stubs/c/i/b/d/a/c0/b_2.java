package c.i.b.d.a.c0;

import c.i.b.d.g.a.nq;

/**
 * Stand-in for the AdMob SDK's NativeAd: {@link #a()} its media content, {@link #b()} its star
 * rating. The stand-in loader never loads one.
 */
public abstract class b_2 {
    public abstract nq a();

    public abstract Double b();

    /** Stand-in for NativeAd.OnNativeAdLoadedListener. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
