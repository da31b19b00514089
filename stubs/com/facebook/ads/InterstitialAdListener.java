/*
 * Stand-in for the Audience Network SDK's interstitial listener: the events the stand-in sends.
 */
package com.facebook.ads;

public interface InterstitialAdListener {

    void onAdLoaded(InterstitialAd ad);

    void onError(InterstitialAd ad, AdError error);

    void onInterstitialDisplayed(InterstitialAd ad);
}
