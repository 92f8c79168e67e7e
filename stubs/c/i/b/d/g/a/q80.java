package c.i.b.d.g.a;

import android.os.RemoteException;

/**
 * Stand-in for the AdMob SDK's remote rewarded ad; {@link #o4} loads it. No instance exists
 * ({@link z80#a} is null).
 */
public interface q80 {
    void o4(fq request, d90 callback) throws RemoteException;
}
