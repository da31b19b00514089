/*
 * Stand-in for the Audience Network SDK's interstitial. It opens no connection: a load succeeds at
 * once when the SDK was initialised and throws when it was not; show() displays a loaded ad once.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (!AudienceNetworkAds.isInitialized()) {
            throw new IllegalStateException("AudienceNetworkAds is not initialized");
        }
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            listener.onError(this, new AdError(AdError.SHOW_BEFORE_LOAD_ERROR_CODE, "Ad is not loaded"));
            return false;
        }
        loaded = false;
        listener.onInterstitialDisplayed(this);
        return true;
    }
}
