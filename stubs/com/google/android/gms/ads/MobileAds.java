package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the AdMob SDK's MobileAds entry point: initialising only reports a (empty) status to
 * the listener, posted on the main looper; the request configuration is kept.
 */
public final class MobileAds {
    private static RequestConfiguration configuration;

    /** The listener may be null. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    public static void setRequestConfiguration(RequestConfiguration config) {
        configuration = config;
    }
}
