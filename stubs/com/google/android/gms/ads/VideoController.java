package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's VideoController: {@link #remoteController} is the bound remote controller (null
 * while no video ad is bound), guarded by the lock {@link #lock}.
 */
public class VideoController {
    public final Object lock = new Object();
    public Object remoteController;

    /** Binds the remote video controller. */
    public void bindRemoteController(Object controller) {
        synchronized (lock) {
            remoteController = controller;
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Video events. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
