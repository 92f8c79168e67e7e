package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the AdMob SDK's InitializationStatus: carries no adapter states.
 */
public class InitializationStatus {
}
