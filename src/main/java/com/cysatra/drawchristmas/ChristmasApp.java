/*
 * Initializes the Mobile Ads SDK once at application start, ignoring the initialization status.
 */
package com.cysatra.drawchristmas;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class ChristmasApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, initializationStatus -> {

        });
    }
}
