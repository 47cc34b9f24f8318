/*
 * Start screen for the 12-image sequence. It loads a banner and an interstitial ad, and its start
 * button opens Regalo2Activity. If the interstitial is ready it is shown first, and the screen
 * switches only after the ad is closed.
 */
package com.cysatra.drawchristmas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class RegaloActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regalo);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A banner that fails to load is collapsed, so it leaves no empty space.
                mAdView.setVisibility(View.GONE);
            }
        });



        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersticial));

        mInterstitialAd.loadAd(new AdRequest.Builder().build());



        // Both branches finish this screen after starting Regalo2Activity, so pressing back there
        // does not return here.
        findViewById(R.id.btRegaloempezar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When no ad is loaded yet, navigation happens at once rather than waiting.
                if (mInterstitialAd.isLoaded()) {

                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            // Moving on is deferred to the close callback, so the next screen
                            // opens only after the ad is dismissed.
                            startActivity(new Intent(RegaloActivity.this, Regalo2Activity.class));
                            finish();
                        }
                    });
                } else {

                    startActivity(new Intent(RegaloActivity.this, Regalo2Activity.class));
                    finish();
                }


            }
        });

    }
}
