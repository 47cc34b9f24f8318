/*
 * Start screen for the 25-image sequence. It loads a banner and an interstitial ad, and its start
 * button opens Ninos2Activity. If the interstitial is ready it is shown first, and the screen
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

public class NinosActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ninos);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Collapses the banner when it fails to load, so it takes no space.
                mAdView.setVisibility(View.GONE);
            }
        });



        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersticial));

        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // Both branches finish this activity after launching Ninos2Activity, so pressing back
        // there never returns here.
        findViewById(R.id.btNinosempezar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the ad has not loaded yet, the user is not made to wait; navigation happens
                // at once.
                if (mInterstitialAd.isLoaded()) {

                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            // Navigation waits for this close callback, so nothing changes while
                            // the ad is on screen.
                            startActivity(new Intent(NinosActivity.this, Ninos2Activity.class));
                            finish();
                        }
                    });
                } else {

                    startActivity(new Intent(NinosActivity.this, Ninos2Activity.class));
                    finish();
                }


            }
        });

    }


}
