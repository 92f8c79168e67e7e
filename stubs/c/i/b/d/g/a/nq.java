package c.i.b.d.g.a;

import android.os.RemoteException;

import c.i.b.d.a.s;

/**
 * Stand-in for the AdMob SDK's native media content: {@link #a} the remote content, {@link #b} its
 * video controller. Never made: no native ad is ever loaded.
 */
public class nq {
    public a_2 a;
    public final s b = new s();

    /** The remote media content; {@link #h()} its remote video controller. */
    public interface a_2 {
        Object h() throws RemoteException;
    }
}
