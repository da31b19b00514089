/*
 * Initializes the Audience Network ads SDK once when the app process starts, before any activity
 * loads an ad.
 */
package com.seltatra.compassnew;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
		AudienceNetworkAds.isInAdsProcess(this);
    }
}
