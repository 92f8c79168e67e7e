package c.i.b.d.g.a;

import android.os.RemoteException;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the AdMob SDK's native media content: {@link #a} the remote content, {@link #b} its
 * video controller. Never made: no native ad is ever loaded.
 */
public class nq {
    public a_2 a;
    public final VideoController b = new VideoController();

    /** The remote media content; {@link #h()} its remote video controller. */
    public interface a_2 {
        Object h() throws RemoteException;
    }
}
