/*
 * Shows 25 images one at a time in a zoomable ImageView with an "n/25" counter, plus a banner ad
 * and an interstitial ad. onCreate loads both ads, keeps the screen on, connects the next and
 * previous buttons to onClick and attaches PhotoViewAttacher to the image. onClick moves the
 * shared index one step forward or back, and changes the drawable, the counter text and the edge
 * button visibility together. The position lives only in the index field, so it starts at 0
 * whenever the activity is created. onBackPressed shows the interstitial if it has loaded and
 * finishes the activity once the ad is closed; otherwise back works normally.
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

/**
 * The activity is the click listener for both navigation buttons, so onClick tells them apart by
 * view id.
 */
public class Ninos2Activity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Full-screen ad that is requested once in onCreate and shown only from onBackPressed.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Banner view taken from the layout; its listener collapses it if loading fails.
     */
    private AdView mAdView;

    private TextView textview;
    private int totalImage;
    /**
     * Valid range is 0 to 24; every onClick branch reads it and writes the neighbouring value, so
     * the shown image, the counter text and this field must always change together.
     */
    int index =0; //posición (desde 0) de la imagen mostrada
    /**
     * Zoom and pan helper created at the end of onCreate and bound to the image view.
     */
    PhotoViewAttacher mAttacher;
    private Button prevButton;
    private Button nextButton;
    private int currentImage = 0; //kullanılmıyor
    private ImageView image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide every id looked up below (adView, textview, idImageViewPic,
        // bnext, bprev); a missing one makes findViewById return null, and the following method
        // call then throws.
        setContentView(R.layout.activity_ninos2);
        // Initializes the ads SDK before any ad request is built below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        // This request is used only for the banner; the interstitial gets its own new request
        // further down.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener is attached after loadAd; it only reacts to failure and uses GONE rather
        // than INVISIBLE, so the layout gives the banner's space back to the other views.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);
            }
        });



        // The ad unit id comes from a string resource that the other activities in this document
        // also read.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intersticial));

        // Loading starts here so the ad may be ready by the time back is pressed; onBackPressed
        // only checks isLoaded and never waits.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Keeps the display awake while this window is visible, so the screen does not time out
        // while an image is being viewed.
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
     * Each branch for index i shows ninos(i+2) and "(i+2)/25" when going forward, or ninos(i) and
     * "i/25" when going back, then stores i+1 or i-1. For example, index 3 with next shows ninos5
     * and "5/25" and stores 4; index 3 with previous shows ninos3 and "3/25" and stores 2. Adding
     * or removing an image means editing both chains and every counter string, because the total
     * 25 is written into each text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bnext:{
                // Leaving the first image is the only place where the previous button is made
                // visible again.
                if (index==0){
                    image.setImageResource(R.drawable.ninos2);
                    textview.setText("2/25");
                    prevButton.setVisibility(View.VISIBLE);
                    index=1;
                } else if (index==1){
                    image.setImageResource(R.drawable.ninos3);
                    textview.setText("3/25");
                    index=2;
                } else if (index==2){
                    image.setImageResource(R.drawable.ninos4);
                    textview.setText("4/25");
                    index=3;
                } else if (index==3){
                    image.setImageResource(R.drawable.ninos5);
                    textview.setText("5/25");
                    index=4;
                } else if (index==4){
                    image.setImageResource(R.drawable.ninos6);
                    textview.setText("6/25");
                    index=5;
                } else if (index==5){
                    image.setImageResource(R.drawable.ninos7);
                    textview.setText("7/25");
                    index=6;
                } else if (index==6){
                    image.setImageResource(R.drawable.ninos8);
                    textview.setText("8/25");
                    index=7;
                } else if (index==7){
                    image.setImageResource(R.drawable.ninos9);
                    textview.setText("9/25");
                    index=8;
                } else if (index==8){
                    image.setImageResource(R.drawable.ninos10);
                    textview.setText("10/25");
                    index=9;
                } else if (index==9){
                    image.setImageResource(R.drawable.ninos11);
                    textview.setText("11/25");
                    index=10;
                } else if (index==10){
                    image.setImageResource(R.drawable.ninos12);
                    textview.setText("12/25");
                    index=11;
                } else if (index==11){
                    image.setImageResource(R.drawable.ninos13);
                    textview.setText("13/25");
                    index=12;
                } else if (index==12){
                    image.setImageResource(R.drawable.ninos14);
                    textview.setText("14/25");
                    index=13;
                } else if (index==13){
                    image.setImageResource(R.drawable.ninos15);
                    textview.setText("15/25");
                    index=14;
                } else if (index==14){
                    image.setImageResource(R.drawable.ninos16);
                    textview.setText("16/25");
                    index=15;
                } else if (index==15){
                    image.setImageResource(R.drawable.ninos17);
                    textview.setText("17/25");
                    index=16;
                } else if (index==16){
                    image.setImageResource(R.drawable.ninos18);
                    textview.setText("18/25");
                    index=17;
                } else if (index==17){
                    image.setImageResource(R.drawable.ninos19);
                    textview.setText("19/25");
                    index=18;
                } else if (index==18){
                    image.setImageResource(R.drawable.ninos20);
                    textview.setText("20/25");
                    index=19;
                } else if (index==19){
                    image.setImageResource(R.drawable.ninos21);
                    textview.setText("21/25");
                    index=20;
                } else if (index==20){
                    image.setImageResource(R.drawable.ninos22);
                    textview.setText("22/25");
                    index=21;
                } else if (index==21){
                    image.setImageResource(R.drawable.ninos23);
                    textview.setText("23/25");
                    index=22;
                } else if (index==22){
                    image.setImageResource(R.drawable.ninos24);
                    textview.setText("24/25");
                    index=23;
                } else if (index==23){
                    image.setImageResource(R.drawable.ninos25);
                    textview.setText("25/25");
                    // On the last image the next button is hidden. If a next click still reached
                    // this code at index 24, no branch would match and nothing would change.
                    nextButton.setVisibility(View.INVISIBLE);
                    index=24;
                }
                // Without this break, a next click would fall through and also run the previous
                // chain, undoing the step.
                break;
            }

            case R.id.bprev:{
                // Stepping back from the last image shows the next button again, which index 24
                // had hidden.
                if (index==24){
                    image.setImageResource(R.drawable.ninos24);
                    textview.setText("24/25");
                    nextButton.setVisibility(View.VISIBLE);
                    index=23;
                } else if (index==23){
                    image.setImageResource(R.drawable.ninos23);
                    textview.setText("23/25");
                    index=22;
                } else if (index==22){
                    image.setImageResource(R.drawable.ninos22);
                    textview.setText("22/25");
                    index=21;
                } else if (index==21){
                    image.setImageResource(R.drawable.ninos21);
                    textview.setText("21/25");
                    index=20;
                } else if (index==20){
                    image.setImageResource(R.drawable.ninos20);
                    textview.setText("20/25");
                    index=19;
                } else if (index==19){
                    image.setImageResource(R.drawable.ninos19);
                    textview.setText("19/25");
                    index=18;
                } else if (index==18){
                    image.setImageResource(R.drawable.ninos18);
                    textview.setText("18/25");
                    index=17;
                } else if (index==17){
                    image.setImageResource(R.drawable.ninos17);
                    textview.setText("17/25");
                    index=16;
                } else if (index==16){
                    image.setImageResource(R.drawable.ninos16);
                    textview.setText("16/25");
                    index=15;
                } else if (index==15){
                    image.setImageResource(R.drawable.ninos15);
                    textview.setText("15/25");
                    index=14;
                } else if (index==14){
                    image.setImageResource(R.drawable.ninos14);
                    textview.setText("14/25");
                    index=13;
                } else if (index==13){
                    image.setImageResource(R.drawable.ninos13);
                    textview.setText("13/25");
                    index=12;
                } else if (index==12){
                    image.setImageResource(R.drawable.ninos12);
                    textview.setText("12/25");
                    index=11;
                } else if (index==11){
                    image.setImageResource(R.drawable.ninos11);
                    textview.setText("11/25");
                    index=10;
                } else if (index==10){
                    image.setImageResource(R.drawable.ninos10);
                    textview.setText("10/25");
                    index=9;
                } else if (index==9){
                    image.setImageResource(R.drawable.ninos9);
                    textview.setText("9/25");
                    index=8;
                } else if (index==8){
                    image.setImageResource(R.drawable.ninos8);
                    textview.setText("8/25");
                    index=7;
                } else if (index==7){
                    image.setImageResource(R.drawable.ninos7);
                    textview.setText("7/25");
                    index=6;
                } else if (index==6){
                    image.setImageResource(R.drawable.ninos6);
                    textview.setText("6/25");
                    index=5;
                } else if (index==5){
                    image.setImageResource(R.drawable.ninos5);
                    textview.setText("5/25");
                    index=4;
                } else if (index==4){
                    image.setImageResource(R.drawable.ninos4);
                    textview.setText("4/25");
                    index=3;
                } else if (index==3){
                    image.setImageResource(R.drawable.ninos3);
                    textview.setText("3/25");
                    index=2;
                } else if (index==2){
                    image.setImageResource(R.drawable.ninos2);
                    textview.setText("2/25");
                    index=1;
                } else if (index==1){
                    image.setImageResource(R.drawable.ninos1);
                    textview.setText("1/25");
                    // Back at the first image, the previous button is hidden; a previous click at
                    // index 0 matches no branch.
                    prevButton.setVisibility(View.INVISIBLE);
                    index=0;
                }
                break;
            }
        }
    }



    /**
     * Back goes through the interstitial when it is ready. show() displays it, and the listener
     * finishes the activity when the ad is closed, so the user leaves only after dismissing it. If
     * the ad has not loaded, or failed to load, the default back behaviour runs at once.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
            // setAdListener replaces any earlier listener on this interstitial; this one acts only
            // when the ad closes.
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // finish() ends the activity directly, because the back press itself was used
                    // up by showing the ad.
                    finish();
                }
            });
        } else {

            // Used whenever no interstitial is ready, so back never depends on the ad network.
            super.onBackPressed();
        }

    }

}
