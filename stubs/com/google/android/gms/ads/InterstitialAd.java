// Stand-in for the Google Mobile Ads SDK's legacy interstitial. Each load is filled on the main
// looper a second later; show draws nothing, ends the loaded state and reports the ad closed to
// the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the SDK keeps the id and needs it before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        // Always fills a second later, with no network or failure, unlike the SDK.
        handler.postDelayed(() -> loaded = true, 1000);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(() -> {
            if (adListener != null) adListener.onAdClosed();
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
