package com.ads.interstitial;

/**
 * The reports that InterstitialAdManager turns the ad SDK's events into.
 */
public final class AdCallbacks {

    public interface AdEventListener {

        void reportAppBlocked(String str);

        void reportBlockedId(String str, String str2);

        void reportError(String str);

        void reportFailure(String str);

        void reportInvalidId(String str, String str2);

        void reportLoaded(String str, String str2);

        void reportNoFill(String str, String str2);

        void reportOtherError(String str, String str2);

        void reportShown(String str, String str2);
    }
}
