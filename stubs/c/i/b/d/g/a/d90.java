package c.i.b.d.g.a;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Stand-in for the AdMob SDK's rewarded load-callback wrapper. Never used: the rewarded loader
 * {@link z80} holds no ad to load with.
 */
public class d90 {
    public d90(RewardedAdLoadCallback callback, z80 loader) {
    }
}
