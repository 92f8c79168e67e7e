package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's AdSize; {@link #BANNER} is the standard banner size.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
