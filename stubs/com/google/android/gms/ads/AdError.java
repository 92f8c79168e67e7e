package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's AdError: the error a full-screen ad reports when it cannot be shown.
 * No ad is ever shown here, so none is ever made.
 */
public class AdError {
}
