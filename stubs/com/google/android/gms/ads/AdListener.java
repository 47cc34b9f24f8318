// Stand-in for the Google Mobile Ads SDK's listener of banner and legacy interstitial events.
package com.google.android.gms.ads;

/**
 * Lacks onAdLoaded and the SDK listener's other callbacks.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
