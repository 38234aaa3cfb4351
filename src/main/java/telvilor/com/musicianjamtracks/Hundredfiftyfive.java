/*
 * Drives one tempo's jam-track screen. Four LoopMediaPlayer objects are built in onCreate, and
 * each track button pauses the other three through its playN method before calling seekTo and
 * start on its own player. stop155 pauses all four and is shared by the stop button, the on-screen
 * back button and the hardware back key. Unity Ads is initialized with a listener that onDestroy
 * removes, and a banner is loaded into its own layout. On this screen the only interstitial
 * attempt comes from the hardware back key, after the music is stopped.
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

public class Hundredfiftyfive extends AppCompatActivity implements IUnityAdsListener {
    private AdView mAdview;
    InterstitialAd mInterstitialAd;
    /**
     * All four are assigned in onCreate and released together in onDestroy, so the play and stop
     * methods rely on onCreate having run.
     */
    LoopMediaPlayer hundredfiftyfive1;
    LoopMediaPlayer hundredfiftyfive2;
    LoopMediaPlayer hundredfiftyfive3;
    LoopMediaPlayer hundredfiftyfive4;
    //below is implementation of unity interstitials
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    /**
     * Placement checked by isReady and shown by DisplayInterstitialAd; bannerPlacement is the one
     * passed to loadBanner.
     */
    private String placementId = "video";
    String bannerPlacement = "banner";
    /**
     * Inner class instance holding a reference to this activity; added before initialize and
     * removed in onDestroy.
     */
    private UnityAdsListener unityAdsListener = new UnityAdsListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hundredfiftyfive);

        UnityAds.addListener(unityAdsListener); // Initialise the Unity Ads listener
        UnityAds.initialize(this, unityGameID, testMode); //initialise game

        hundredfiftyfive1 = new LoopMediaPlayer(this, R.raw.hundredfiftyfivebpmone);
        hundredfiftyfive2 = new LoopMediaPlayer(this, R.raw.hundredfiftyfivebpmtwo);
        hundredfiftyfive3 = new LoopMediaPlayer(this, R.raw.hundredfiftyfivebpmthree);
        hundredfiftyfive4 = new LoopMediaPlayer(this, R.raw.hundredfiftyfivebpmfour);

        // Placed after the four constructors, because stop155 dereferences each player and would
        // fail on a null field.
        stop155();

        //below is banner implementation for Unity ads
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
                //this detaches the banner view from the main layout
                ((ViewGroup) findViewById(R.id.layout155)).removeView(view);
                // add it to the banner layout
                ((ViewGroup) findViewById(R.id.bannerAdLayout155)).addView(view);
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
        Button hundredfiftyfiveone = findViewById(R.id.hundredfiftyfiveone);
        Button hundredfiftyfivetwo = findViewById(R.id.hundredfiftyfivetwo);
        Button hundredfiftyfivethree = findViewById(R.id.hundredfiftyfivethree);
        Button hundredfiftyfivefour = findViewById(R.id.hundredfiftyfivefour);
        Button hundredfiftyfivestop = findViewById(R.id.hundredfiftyfivestop);

        // Sets back buttons
        Button backhundredfiftyfive = findViewById(R.id.backhundredfiftyfive);

        //  Implemenets back button functions (return to main menu)
        backhundredfiftyfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pauses the music and opens MainActivity. No finish call is made here, and unlike
                // the hardware back key no interstitial is attempted.
                stop155();

                startActivity(new Intent(Hundredfiftyfive.this, MainActivity.class));
            }
        });

        //  Implemenets main play buttons functions
        hundredfiftyfiveone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping this while track four plays: play1551 pauses players 2, 3 and 4, then
                // player 1 is given seekTo and start. None of the four track buttons shows an ad.
                play1551();

                hundredfiftyfive1.seekTo();
                hundredfiftyfive1.start();
            }
        });
        hundredfiftyfivetwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                play1552();

                hundredfiftyfive2.seekTo();
                hundredfiftyfive2.start();
            }
        });
        hundredfiftyfivethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                play1553();

                hundredfiftyfive3.seekTo();
                hundredfiftyfive3.start();
            }
        });
        hundredfiftyfivefour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                play1554();

                hundredfiftyfive4.seekTo();
                hundredfiftyfive4.start();
            }
        });
        hundredfiftyfivestop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stop155();

            }
        });

    }

    //below is the override for the android hardware back button to stop all music
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The players are still usable here because release happens only in onDestroy. The
        // interstitial is attempted only after the music is paused.
        stop155();
        DisplayInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener pairs with the addListener call in onCreate. The four players are
        // then released and must not be touched afterwards.
        UnityAds.removeListener(unityAdsListener);
        hundredfiftyfive1.release();
        hundredfiftyfive2.release();
        hundredfiftyfive3.release();
        hundredfiftyfive4.release();
    }

    /**
     * The chosen track is skipped here because the click handler calls seekTo and start on it
     * next; the other three playN methods work the same way for their own track.
     */
    public void play1551() {
        hundredfiftyfive2.pause();
        hundredfiftyfive3.pause();
        hundredfiftyfive4.pause();

    }

    public void play1552() {
        hundredfiftyfive1.pause();
        hundredfiftyfive3.pause();
        hundredfiftyfive4.pause();

    }

    public void play1553() {
        hundredfiftyfive1.pause();
        hundredfiftyfive2.pause();
        hundredfiftyfive4.pause();

    }

    public void play1554() {
        hundredfiftyfive1.pause();
        hundredfiftyfive2.pause();
        hundredfiftyfive3.pause();

    }

    // Below stops all audio playback
    public void stop155() {

        // Also runs once at the end of player setup in onCreate, before any button can be tapped.
        hundredfiftyfive1.pause();
        hundredfiftyfive2.pause();
        hundredfiftyfive3.pause();
        hundredfiftyfive4.pause();

    }

    //below is unity interstitial display
    public void DisplayInterstitialAd() {
        // If the placement is not ready the method returns without showing anything and without
        // retrying.
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(this, placementId);
        }
    }

    //below are the Unity Ads listener callbacks, left empty
    @Override
    public void onUnityAdsReady(String s) {

    }

    /**
     * Ad events do nothing here, so music is not paused or resumed around an interstitial.
     */
    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    /**
     * This instance is the one registered with UnityAds. Its empty callbacks mean readiness is
     * only learned by polling isReady.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        //below are the Unity Ads listener callbacks, left empty
        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

}
