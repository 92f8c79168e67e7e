package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's Ad, with {@link LoadAdConfig}, the load settings (the
 * listener) that each ad's buildLoadAdConfig() starts.
 */
public interface Ad {
    /** Builder and built load settings in one: withAdListener(listener) then build(). */
    final class LoadAdConfig<L> {
        L listener;

        public LoadAdConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return this;
        }
    }
}
