package c.i.b.d.g.a;

import android.os.RemoteException;

/**
 * Stand-in for the AdMob SDK's ad loader builder: keeps the ad listener it is handed and builds a
 * loader ({@link qq}) that reports no fill to it.
 */
public class lo {
    public om a;

    /** forNativeAd. */
    public void l3(i50 listener) throws RemoteException {
    }

    /** withNativeAdOptions. */
    public void y3(bu options) throws RemoteException {
    }

    /** withAdListener. */
    public void w1(om listener) throws RemoteException {
        this.a = listener;
    }

    /** build. */
    public qq b() throws RemoteException {
        qq loader = new qq(new rq());
        loader.a = a;
        return loader;
    }
}
