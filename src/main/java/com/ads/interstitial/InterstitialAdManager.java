package com.ads.interstitial;

import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Loads the app's interstitial through the Audience Network SDK and turns each of its events into
 * one report of the listener. One per process, so every screen sees the ad that was loaded.
 */
public final class InterstitialAdManager implements InterstitialAdListener {

    private static final String PLACEMENT_ID = "compass_interstitial";

    private static InterstitialAdManager instance;

    private final Context context;
    private AdCallbacks.AdEventListener listener;

    public InterstitialAd interstitialAd;

    private InterstitialAdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized InterstitialAdManager getInstance(Context context) {
        if (instance == null)
            instance = new InterstitialAdManager(context);
        return instance;
    }

    public void loadInterstitial(AdCallbacks.AdEventListener listener) {
        this.listener = listener;
        interstitialAd = new InterstitialAd(context, PLACEMENT_ID);
        interstitialAd.setAdListener(this);
        loadAd();
    }

    /**
     * Loads the interstitial again for the same listener. A load that cannot start, such as one
     * before the SDK is initialised, is reported as a failure.
     */
    public void loadAd() {
        try {
            interstitialAd.loadAd();
        } catch (RuntimeException e) {
            listener.reportFailure(e.getMessage());
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        listener.reportLoaded("Interstitial loaded", PLACEMENT_ID);
    }

    @Override
    public void onInterstitialDisplayed(InterstitialAd ad) {
        listener.reportShown("Interstitial shown", PLACEMENT_ID);
    }

    @Override
    public void onError(InterstitialAd ad, AdError error) {
        String message = error.getErrorMessage();
        switch (error.getErrorCode()) {
            case AdError.NO_FILL_ERROR_CODE:
                listener.reportNoFill(message, PLACEMENT_ID);
                break;
            case AdError.INVALID_PLACEMENT_ERROR_CODE:
                listener.reportInvalidId(message, PLACEMENT_ID);
                break;
            case AdError.BLOCKED_PLACEMENT_ERROR_CODE:
                listener.reportBlockedId(message, PLACEMENT_ID);
                break;
            case AdError.APP_BLOCKED_ERROR_CODE:
                listener.reportAppBlocked(message);
                break;
            case AdError.SHOW_BEFORE_LOAD_ERROR_CODE:
                listener.reportError(message);
                break;
            default:
                listener.reportOtherError(message, String.valueOf(error.getErrorCode()));
                break;
        }
    }
}
