/*
 * Shows 12 images one at a time in a zoomable ImageView with an "n/12" counter, plus a banner ad
 * and an interstitial ad. onCreate loads both ads, keeps the screen on, connects the next and
 * previous buttons to onClick and attaches PhotoViewAttacher to the image. onClick moves the
 * shared index one step and keeps the drawable, the counter text and the edge button visibility in
 * step with it. onBackPressed shows the interstitial if it has loaded and finishes once it is
 * closed; otherwise back works normally.
 */
package com.cysatra.drawchristmas;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Regalo2Activity extends AppCompatActivity implements View.OnClickListener{

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Valid range is 0 to 11; every onClick branch reads it and stores the neighbouring value.
     */
    int index =0; //posición (desde 0) de la imagen mostrada
    private TextView textview;
    PhotoViewAttacher mAttacher;
    private Button prevButton;
    private Button nextButton;
    private int currentImage = 0; //kullanılmıyor
    private int totalImage;
    private ImageView image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must contain adView, textview, idImageViewPic, bnext and bprev; a missing id
        // leaves a null reference that throws on first use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regalo2);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only a load failure is handled: the banner becomes GONE so the layout gives its space
        // back to the other views.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);
            }
        });



        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersticial));

        // Loaded up front so onBackPressed can check isLoaded without waiting.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Keeps the screen on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        textview = findViewById(R.id.textview);
        //ImageView
        image = findViewById(R.id.idImageViewPic);

        //Boton siguiente y regresar
        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);

        //Onclick
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);

        //Instanciar PhotoViewAttacher
        mAttacher = new PhotoViewAttacher(image);

    }

    /**
     * Each branch for index i shows regalo(i+2) and "(i+2)/12" going forward, or regalo(i) and
     * "i/12" going back, then stores i+1 or i-1. For example, index 5 with next shows regalo7 and
     * "7/12" and stores 6. Changing the number of images means editing both chains and every
     * counter string.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bnext:{
                if (index==0){
                    image.setImageResource(R.drawable.regalo2);
                    textview.setText("2/12");
                    // Leaving the first image is the only place that makes the previous button
                    // visible again.
                    prevButton.setVisibility(View.VISIBLE);
                    index=1;
                } else if (index==1){
                    image.setImageResource(R.drawable.regalo3);
                    textview.setText("3/12");
                    index=2;
                } else if (index==2){
                    image.setImageResource(R.drawable.regalo4);
                    textview.setText("4/12");
                    index=3;
                } else if (index==3){
                    image.setImageResource(R.drawable.regalo5);
                    textview.setText("5/12");
                    index=4;
                } else if (index==4){
                    image.setImageResource(R.drawable.regalo6);
                    textview.setText("6/12");
                    index=5;
                } else if (index==5){
                    image.setImageResource(R.drawable.regalo7);
                    textview.setText("7/12");
                    index=6;
                } else if (index==6){
                    image.setImageResource(R.drawable.regalo8);
                    textview.setText("8/12");
                    index=7;
                } else if (index==7){
                    image.setImageResource(R.drawable.regalo9);
                    textview.setText("9/12");
                    index=8;
                } else if (index==8){
                    image.setImageResource(R.drawable.regalo10);
                    textview.setText("10/12");
                    index=9;
                } else if (index==9){
                    image.setImageResource(R.drawable.regalo11);
                    textview.setText("11/12");
                    index=10;
                } else if (index==10){
                    image.setImageResource(R.drawable.regalo12);
                    textview.setText("12/12");
                    // The next button is hidden on the last image; a next press at index 11 would
                    // match no branch.
                    nextButton.setVisibility(View.INVISIBLE);
                    index=11;
                }
                // Stops a next click from falling into the previous chain.
                break;
            }

            case R.id.bprev:{
                if (index==11){
                    image.setImageResource(R.drawable.regalo11);
                    textview.setText("11/12");
                    // Stepping back from the last image shows the next button again.
                    nextButton.setVisibility(View.VISIBLE);
                    index=10;
                } else if (index==10){
                    image.setImageResource(R.drawable.regalo10);
                    textview.setText("10/12");
                    index=9;
                } else if (index==9){
                    image.setImageResource(R.drawable.regalo9);
                    textview.setText("9/12");
                    index=8;
                } else if (index==8){
                    image.setImageResource(R.drawable.regalo8);
                    textview.setText("8/12");
                    index=7;
                } else if (index==7){
                    image.setImageResource(R.drawable.regalo7);
                    textview.setText("7/12");
                    index=6;
                } else if (index==6){
                    image.setImageResource(R.drawable.regalo6);
                    textview.setText("6/12");
                    index=5;
                } else if (index==5){
                    image.setImageResource(R.drawable.regalo5);
                    textview.setText("5/12");
                    index=4;
                } else if (index==4){
                    image.setImageResource(R.drawable.regalo4);
                    textview.setText("4/12");
                    index=3;
                } else if (index==3){
                    image.setImageResource(R.drawable.regalo3);
                    textview.setText("3/12");
                    index=2;
                } else if (index==2){
                    image.setImageResource(R.drawable.regalo2);
                    textview.setText("2/12");
                    index=1;
                } else if (index==1){
                    image.setImageResource(R.drawable.regalo1);
                    textview.setText("1/12");
                    // Hidden again at the first image; a previous press at index 0 changes
                    // nothing.
                    prevButton.setVisibility(View.INVISIBLE);
                    index=0;
                }
                break;
            }
        }
    }



    /**
     * If the interstitial is ready, it is shown and the activity finishes when the ad closes; if
     * not, the default back behaviour runs at once.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The back press was used up by showing the ad, so the activity is ended
                    // directly here.
                    finish();
                }
            });
        } else {

            super.onBackPressed();
        }

    }
}
