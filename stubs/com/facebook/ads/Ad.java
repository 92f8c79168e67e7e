package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network SDK's Ad, with {@link LoadAdConfig}, the load settings (the
 * listener) that each ad's buildLoadAdConfig() starts.
 */
public interface Ad {
    /** Builder and built load settings in one: withAdListener(listener) then build(). */
    final class LoadAdConfig<L extends AdListener> {
        L listener;

        public LoadAdConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return this;
        }

        /** Ends a load of the ad with these settings: the listener, if any, gets onError (no fill). */
        void noFill(final Ad ad) {
            if (listener == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ad, AdError.NO_FILL);
                }
            });
        }
    }
}
