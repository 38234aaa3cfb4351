/*
 * Runs one tempo's jam-track screen. onCreate builds four LoopMediaPlayer objects from raw
 * resources. Each track button calls its playN method to pause the other three, then calls seekTo
 * and start on its own player, so these buttons leave one track sounding. stop115 pauses all four
 * and serves the stop button, the on-screen back button and the hardware back key. Unity Ads gets
 * a listener before initialize, and onDestroy removes it and releases the players.
 * DisplayInterstitialAd shows the video placement only when the SDK reports it ready.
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

public class Hundredfifteen extends AppCompatActivity implements IUnityAdsListener {
    private AdView mAdview;
    InterstitialAd mInterstitialAd;
    /**
     * One player per track button. All four are assigned in onCreate and only released in
     * onDestroy, so every pause, seekTo and start call depends on onCreate having run first.
     */
    LoopMediaPlayer hundredfifteen1;
    LoopMediaPlayer hundredfifteen2;
    LoopMediaPlayer hundredfifteen3;
    LoopMediaPlayer hundredfifteen4;
    //below is implementation of unity interstitials
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    /**
     * Interstitial placement used by DisplayInterstitialAd; the banner uses the separate
     * bannerPlacement below.
     */
    private String placementId = "video";
    String bannerPlacement = "banner";
    /**
     * A non-static inner class, so it keeps a reference to this activity; it is added in onCreate
     * and removed in onDestroy.
     */
    private UnityAdsListener unityAdsListener = new UnityAdsListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hundredfifteen);
        // The listener is added before initialize so it is already registered for events raised
        // while the SDK starts.
        UnityAds.addListener(unityAdsListener); // Initialise the Unity Ads listener
        UnityAds.initialize(this, unityGameID, testMode); //initialise game

        hundredfifteen1 = new LoopMediaPlayer(this, R.raw.hundredfifteenbpmone);
        hundredfifteen2= new LoopMediaPlayer(this, R.raw.hundredfifteenbpmtwo);
        hundredfifteen3 = new LoopMediaPlayer(this, R.raw.hundredfifteenbpmthree);
        hundredfifteen4 = new LoopMediaPlayer(this, R.raw.hundredfifteenbpmfour);

        // Must come after all four constructors, since stop115 pauses every field and an earlier
        // call would hit null references.
        stop115();

        //below is banner implementation for Unity ads
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
                //this detaches the banner view from the main layout
                ((ViewGroup) findViewById(R.id.layout115)).removeView(view);
                // add it to the banner layout
                ((ViewGroup) findViewById(R.id.bannerAdLayout115)).addView(view);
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
        //above is banner implementation for Unity ads

        // Defines audio buttons
        Button hundredfifteenone = findViewById(R.id.hundredfifteenone);
        Button hundredfifteentwo = findViewById(R.id.hundredfifteentwo);
        Button hundredfifteenthree = findViewById(R.id.hundredfifteenthree);
        Button hundredfifteenfour = findViewById(R.id.hundredfifteenfour);
        Button hundredfifteenstop = findViewById(R.id.hundredfifteenstop);

        // Sets back buttons
        Button backhundredfifteen = findViewById(R.id.backhundredfifteen);

        //  Implemenets back button functions (return to main menu)
        backhundredfifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Music is paused before leaving, then MainActivity is started with no finish call
                // on this activity, and an interstitial follows only if one is ready.
                stop115();

                startActivity(new Intent(Hundredfifteen.this, MainActivity.class));
                DisplayInterstitialAd();
            }
        });

        //  Implemenets main play buttons functions
        hundredfifteenone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping this while track three plays: play1151 pauses players 2, 3 and 4, then
                // player 1 gets seekTo and start, so only track one is heard.
                play1151();

                hundredfifteen1.seekTo();
                hundredfifteen1.start();
                // Tracks one and three also attempt an interstitial after starting; tracks two and
                // four do not.
                DisplayInterstitialAd();


            }
        });
        hundredfifteentwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                play1152();

                hundredfifteen2.seekTo();
                hundredfifteen2.start();
            }
        });
        hundredfifteenthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                play1153();

                hundredfifteen3.seekTo();
                hundredfifteen3.start();
                DisplayInterstitialAd();
            }
        });
        hundredfifteenfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                play1154();

                hundredfifteen4.seekTo();
                hundredfifteen4.start();
            }
        });
        hundredfifteenstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop115();

            }
        });

    }

    //below is the override for the android hardware back button to stop all music
    @Override
    public void onBackPressed() {
        // The players can still be paused here because they are released only later, in onDestroy.
        super.onBackPressed();

        stop115();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the players are not used again, so no play or stop method may run past
        // this point.
        UnityAds.removeListener(unityAdsListener);
        hundredfifteen1.release();
        hundredfifteen2.release();
        hundredfifteen3.release();
        hundredfifteen4.release();
    }

    /**
     * Leaves the first player alone because the click handler restarts it right after; play1152 to
     * play1154 follow the same pattern for their own track.
     */
    public void play1151() {
        hundredfifteen2.pause();
        hundredfifteen3.pause();
        hundredfifteen4.pause();

    }

    public void play1152() {
        hundredfifteen1.pause();
        hundredfifteen3.pause();
        hundredfifteen4.pause();

    }

    public void play1153() {
        hundredfifteen1.pause();
        hundredfifteen2.pause();
        hundredfifteen4.pause();

    }

    public void play1154() {
        hundredfifteen1.pause();
        hundredfifteen2.pause();
        hundredfifteen3.pause();

    }

    // Below stops all audio playback
    public void stop115(){

        // Pauses whichever track is playing as well as the idle ones. onCreate also calls this
        // once, right after the players are built.
        hundredfifteen1.pause();
        hundredfifteen2.pause();
        hundredfifteen3.pause();
        hundredfifteen4.pause();

    }

    //below is unity interstitial display
    public void DisplayInterstitialAd() {
        // When the placement is not ready nothing is shown and no retry is scheduled.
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
     * Ad start, finish and error events trigger nothing here, so playback is neither paused nor
     * resumed around an interstitial.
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
     * This is the listener actually passed to addListener. Its callbacks are empty as well, so ad
     * readiness is polled through isReady instead of being reacted to.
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
