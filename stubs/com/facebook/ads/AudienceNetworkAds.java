/*
 * Stand-in for the Audience Network SDK, which no registry here serves. It opens no connection:
 * it only remembers that the app initialised it, so that ads load only after that.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    /** The stand-in runs no separate ads process, so the app's own process never is one. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
