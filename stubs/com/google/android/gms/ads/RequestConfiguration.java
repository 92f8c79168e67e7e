package com.google.android.gms.ads;

import java.util.List;

/**
 * Stand-in for the AdMob SDK's RequestConfiguration (child-directed and under-age tags, content
 * rating, test device ids). Nothing reads it: no ad is ever requested.
 */
public class RequestConfiguration {
    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
             List<String> testDeviceIds) {
    }
}
