/*
 * Declares the listener that receives interstitial ad outcomes, one method per outcome. Each
 * method gets a message, and most also get the placement id.
 */
package com.ads.interstitial;

/**
 * The reports that InterstitialAdManager turns the ad SDK's events into.
 */
public final class AdCallbacks {

    public interface AdEventListener {

        void reportAppBlocked(String message);

        void reportBlockedId(String message, String placementId);

        void reportError(String message);

        void reportFailure(String message);

        void reportInvalidId(String message, String placementId);

        void reportLoaded(String message, String placementId);

        void reportNoFill(String message, String placementId);

        /**
         * errorCode is the SDK's numeric code written as decimal text.
         */
        void reportOtherError(String message, String errorCode);

        void reportShown(String message, String placementId);
    }
}
