/*
 * Loads one interstitial ad when it is constructed and keeps it in a field until it is shown.
 * showInterstitial displays the cached ad if one has loaded and runs the caller's callback once
 * the ad is dismissed or fails to show; with no ad cached it runs the callback at once. Each show,
 * dismissal or show failure starts a new load, so the field can be refilled for the next call.
 */
package com.cysatra.drawchristmas;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdHelper {

    private Context context;
    private final String interstitialId = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Null until a load succeeds, and again after a failed load or once the ad has appeared;
     * showInterstitial checks it to choose between showing and running the callback directly.
     */
    private InterstitialAd mInterstitialAd = null;

    public AdHelper(Context context) {
        this.context = context;
        loadAds();
    }

    private void loadAds() {
        loadInterstitial();
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: the field is set from the callback later, so a show requested
        // right after construction may still find it null.
        InterstitialAd.load(context, interstitialId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mInterstitialAd = null;
                    }
                });
    }

    public void showInterstitial(Activity activity, final Runnable onInterstitialFinish) {
        if (mInterstitialAd != null) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (onInterstitialFinish != null) onInterstitialFinish.run();
                    loadInterstitial();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (onInterstitialFinish != null) onInterstitialFinish.run();
                    loadInterstitial();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Clearing the field as soon as the ad appears means a second call during this
                    // showing finds no ad and runs its callback immediately.
                    mInterstitialAd = null;
                    loadInterstitial();

                }
            };
            mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            mInterstitialAd.show(activity);
        } else {
            if (onInterstitialFinish != null) onInterstitialFinish.run();
        }
    }

}
