/*
 * Controls one tempo's jam-track screen. onCreate creates four LoopMediaPlayer objects from raw
 * resources. Each track button calls its playN method to pause the other three, then calls seekTo
 * and start on its own player. stop105 pauses all four for the stop button, the on-screen back
 * button and the hardware back key. Unity Ads is initialized with a listener that onDestroy
 * removes alongside releasing the players. Interstitials are attempted from both back paths and
 * from the second and fourth track buttons, and each attempt shows only when the placement is
 * ready.
 */
package telvilor.com.musicianjamtracks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

public class Hundredfive extends AppCompatActivity implements IUnityAdsListener {
    private AdView mAdview;
    InterstitialAd mInterstitialAd;
    /**
     * Assigned in onCreate and released in onDestroy; every play and stop method assumes all four
     * are non-null.
     */
    LoopMediaPlayer hundredfive1;
    LoopMediaPlayer hundredfive2;
    LoopMediaPlayer hundredfive3;
    LoopMediaPlayer hundredfive4;
    //below is implementation of unity interstitials
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    /**
     * Interstitial placement used by DisplayInterstitialAd, separate from bannerPlacement used by
     * loadBanner.
     */
    private String placementId = "video";
    String bannerPlacement = "banner";
    /**
     * Non-static inner class holding this activity; registered in onCreate and unregistered in
     * onDestroy.
     */
    private UnityAdsListener unityAdsListener = new UnityAdsListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hundredfive);

        UnityAds.addListener(unityAdsListener); // Initialise the Unity Ads listener
        UnityAds.initialize(this, unityGameID, testMode); //initialise game

        hundredfive1 = new LoopMediaPlayer(this, R.raw.hundredfivebpmone);
        hundredfive2 = new LoopMediaPlayer(this, R.raw.hundredfivebpmtwo);
        hundredfive3 = new LoopMediaPlayer(this, R.raw.hundredfivebpmthree);
        hundredfive4 = new LoopMediaPlayer(this, R.raw.hundredfivebpmfour);

        // Comes after all four constructors because stop105 pauses each field, and an earlier call
        // would meet null references.
        stop105();

        //below is banner implementation for Unity ads
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
                //this detaches the banner view from the banner layout
                ((ViewGroup) findViewById(R.id.bannerAdLayout105)).removeView(view);
                // add it to the banner layout
                ((ViewGroup) findViewById(R.id.bannerAdLayout105)).addView(view);
            }

            @Override
            public void onUnityBannerUnloaded(String placementId) {

            }

            @Override
            public void onUnityBannerShow(String placementId) {

            }

            @Override
            public void onUnityBannerClick(String placementId) {

            }

            @Override
            public void onUnityBannerHide(String placementId) {

            }

            @Override
            public void onUnityBannerError(String message) {

            }
        });
        UnityBanners.loadBanner(this, bannerPlacement);

        // Defines audio buttons
        Button hundredfiveone = findViewById(R.id.hundredfiveone);
        Button hundredfivetwo = findViewById(R.id.hundredfivetwo);
        Button hundredfivethree = findViewById(R.id.hundredfivethree);
        Button hundredfivefour = findViewById(R.id.hundredfivefour);
        Button hundredfivestop = findViewById(R.id.hundredfivestop);

        // Sets back buttons
        Button backhundredfive = findViewById(R.id.backhundredfive);

        //  Implemenets back button functions (return to main menu)
        backhundredfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The music stops before MainActivity starts; this activity is not finished here.
                // The interstitial is attempted after the new screen is requested.
                stop105();

                startActivity(new Intent(Hundredfive.this, MainActivity.class));
                DisplayInterstitialAd();
            }
        });

        //  Implemenets main play buttons functions
        hundredfiveone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping this while track two plays: play1051 pauses players 2, 3 and 4, then
                // player 1 is given seekTo and start. No ad is attempted for tracks one and three.
                play1051();

                hundredfive1.seekTo();
                hundredfive1.start();
            }
        });
        hundredfivetwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                play1052();

                hundredfive2.seekTo();
                hundredfive2.start();
                // Tracks two and four follow their start call with an interstitial attempt.
                DisplayInterstitialAd();
            }
        });
        hundredfivethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                play1053();

                hundredfive3.seekTo();
                hundredfive3.start();
            }
        });
        hundredfivefour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                play1054();

                hundredfive4.seekTo();
                hundredfive4.start();
                DisplayInterstitialAd();
            }
        });
        hundredfivestop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop105();

            }
        });

    }

    //below is the override for the android hardware back button to stop all music
    @Override
    public void onBackPressed() {
        // Players can still be paused after super.onBackPressed because they are released only in
        // onDestroy.
        super.onBackPressed();

        stop105();
        DisplayInterstitialAd();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After these releases the players are never used again, so nothing may call the play or
        // stop methods later.
        UnityAds.removeListener(unityAdsListener);
        hundredfive1.release();
        hundredfive2.release();
        hundredfive3.release();
        hundredfive4.release();
    }

    /**
     * The first player is not paused because its click handler restarts it right away; play1052 to
     * play1054 mirror this for their own track.
     */
    public void play1051() {
        hundredfive2.pause();
        hundredfive3.pause();
        hundredfive4.pause();

    }

    public void play1052() {
        hundredfive1.pause();
        hundredfive3.pause();
        hundredfive4.pause();

    }

    public void play1053() {
        hundredfive1.pause();
        hundredfive2.pause();
        hundredfive4.pause();

    }

    public void play1054() {
        hundredfive1.pause();
        hundredfive2.pause();
        hundredfive3.pause();

    }
    // Below stops all audio playback
    public void stop105(){

        // Pauses the playing track together with the idle ones; onCreate also calls this once
        // after building the players.
        hundredfive1.pause();
        hundredfive2.pause();
        hundredfive3.pause();
        hundredfive4.pause();

    }

    //below is unity interstitial display
    public void DisplayInterstitialAd() {
        // Nothing is shown and nothing is retried when the placement is not ready.
        if (UnityAds.isReady(placementId))
        {
            UnityAds.show(this, placementId);
        }
    }

    //below are the Unity Ads listener callbacks, left empty
    @Override
    public void onUnityAdsReady(String s)
    {

    }

    /**
     * These empty handlers mean ad events neither pause nor resume the music.
     */
    @Override
    public void onUnityAdsStart(String s)
    {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState)
    {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s)
    {

    }

    /**
     * This is the listener given to addListener. Its callbacks are empty as well, so readiness
     * comes only from isReady.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        //below are the Unity Ads listener callbacks, left empty
        @Override
        public void onUnityAdsReady(String s)
        {

        }

        @Override
        public void onUnityAdsStart(String s)
        {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState)
        {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s)
        {

        }
    }


}
