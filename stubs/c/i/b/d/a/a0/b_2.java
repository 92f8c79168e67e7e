package c.i.b.d.a.a0;

import c.i.b.d.a.m;

/**
 * Stand-in for the AdMob SDK's InterstitialAdLoadCallback: {@link #a(m)} failed, {@link #b(Object)}
 * loaded (never called: no fill).
 */
public abstract class b_2 {
    public abstract void a(m loadAdError);

    public abstract void b(Object ad);
}
