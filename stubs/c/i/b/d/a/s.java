package c.i.b.d.a;

/**
 * Stand-in for the AdMob SDK's VideoController: {@link #b} is the bound remote controller (null
 * while no video ad is bound), guarded by the lock {@link #a}.
 */
public class s {
    public final Object a = new Object();
    public Object b;

    /** Binds the remote video controller. */
    public void b(Object controller) {
        synchronized (a) {
            b = controller;
        }
    }

    /** setVideoLifecycleCallbacks. */
    public void a(a_2 callbacks) {
    }

    /** Stand-in for VideoController.VideoLifecycleCallbacks; {@link #a()} is onVideoEnd. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
