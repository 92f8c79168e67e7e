package c.i.b.d.a.e0;

import c.i.b.d.a.m;

/**
 * Stand-in for the AdMob SDK's RewardedAdLoadCallback: {@link #a(m)} failed, {@link #b(Object)}
 * loaded.
 */
public abstract class c_2 {
    public abstract void a(m loadAdError);

    public abstract void b(Object ad);
}
