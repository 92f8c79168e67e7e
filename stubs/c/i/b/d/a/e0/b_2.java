package c.i.b.d.a.e0;

import android.app.Activity;

import c.i.b.d.a.p;

/**
 * Stand-in for the AdMob SDK's RewardedAd; {@link #a} is show(activity, listener). The stand-in
 * loader never loads one.
 */
public abstract class b_2 {
    public abstract void a(Activity activity, p listener);
}
