package c.i.b.d.g.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the AdMob SDK's native ad implementation: {@link #a} its remote assets,
 * {@link #c_4} its icon. Never made: the stand-in loader never loads a native ad.
 */
public abstract class h50 extends NativeAd {
    public a_2 a;
    public c_2 c_4;

    /** The remote native ad's text assets. */
    public interface a_2 {
        String b() throws RemoteException;

        String e() throws RemoteException;

        String h() throws RemoteException;

        String j() throws RemoteException;

        String k() throws RemoteException;

        String l() throws RemoteException;
    }

    /** An image asset; {@link #b} its drawable. */
    public static class c_2 {
        public Drawable b;
    }
}
