/*
 * Runs a screen of four looping backing tracks with Unity banner and interstitial ads around them.
 * onCreate sets the banner listener and loads the banner, registers a Unity Ads listener and
 * initializes Unity Ads, then builds four LoopMediaPlayer objects from raw resources and pauses
 * them all. Each track button calls its play80N method to pause the other three, then calls seekTo
 * and start on its own player. The players are shared fields that onDestroy releases, and the
 * second and fourth track buttons and the back button also request an interstitial.
 */
package telvilor.com.musicianjamtracks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

public class Eighty extends AppCompatActivity implements IUnityAdsListener {

    /**
     * The four track players are assigned in onCreate and released in onDestroy, and every play
     * and stop method uses all of them, so none of those methods may run outside that window.
     */
    LoopMediaPlayer eightyone, eightytwo, eightythree, eightyfour;
    /**
     * The game ID and flag are passed to UnityAds.initialize; testMode set to false requests live
     * rather than test ads.
     */
    private String unityGameID ="YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    /**
     * DisplayInterstitialAd checks and shows this placement, while bannerPlacement is the separate
     * one given to loadBanner.
     */
    private String placementId = "video";
    String bannerPlacement = "banner";
    /**
     * This same instance is added in onCreate and removed in onDestroy, so removal matches the
     * registration.
     */
    private UnityAdsListener unityAdsListener = new UnityAdsListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.eighty);

        // The listener is set before loadBanner runs, so a banner that loads quickly already has a
        // handler to place it.
        UnityBanners.setBannerListener(new IUnityBannerListener(){

            // The banner is removed from bannerAdLayout80 and then added back there because
            // addView throws if the view already has a parent; removeView does nothing when the
            // view is not a child, so a first delivery passes straight to addView.
            @Override
            public void onUnityBannerLoaded(String s, View view) {
                ((ViewGroup)findViewById(R.id.bannerAdLayout80)).removeView(view);
                ((ViewGroup)findViewById(R.id.bannerAdLayout80)).addView(view);
            }

            @Override
            public void onUnityBannerUnloaded(String s) {

            }

            @Override
            public void onUnityBannerShow(String s) {

            }

            @Override
            public void onUnityBannerClick(String s) {

            }

            @Override
            public void onUnityBannerHide(String s) {

            }

            @Override
            public void onUnityBannerError(String s) {

            }
        });

        UnityBanners.loadBanner(this, bannerPlacement);
        UnityAds.addListener(unityAdsListener);
        UnityAds.initialize(this, unityGameID, testMode);

        eightyone =  new LoopMediaPlayer(this, R.raw.eightybpmone);
        eightytwo =  new LoopMediaPlayer(this, R.raw.eightybpmtwo);
        eightythree =  new LoopMediaPlayer(this, R.raw.eightybpmthree);
        eightyfour =  new LoopMediaPlayer(this, R.raw.eightybpmfour);

        // All four players are paused right after construction, before any button handler exists.
        stop80();
        
        Button eightyoneButton = findViewById(R.id.eightyone);
        Button eightytwoButton = findViewById(R.id.eightytwo);
        Button eightythreeButton = findViewById(R.id.eightythree);
        Button eightyfourButton = findViewById(R.id.eightyfour);
        Button stop80bpm = findViewById(R.id.eightyStop);
        Button backeighty = findViewById(R.id.backeighty);

        // The back button starts MainActivity, pauses every track and may show an interstitial; it
        // does not finish this activity, so the activity stays on the back stack.
        backeighty.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Eighty.this, MainActivity.class));
                stop80();
                DisplayInterstitialAd(); }
        });
        
        // Tracks one and three start with no ad, while tracks two and four call
        // DisplayInterstitialAd right after start.
        eightyoneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The other three players are paused first, so the chosen loop is not layered over
                // one still running.
                play801();
                eightyone.seekTo();
                eightyone.start();
            }
        });

        eightytwoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                play802();
                eightytwo.seekTo();
                eightytwo.start(); DisplayInterstitialAd();
            }
        });
        
        eightythreeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                play803();
                eightythree.seekTo();
                eightythree.start();
            }
        });

        eightyfourButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                play804();
                eightyfour.seekTo();
                eightyfour.start(); DisplayInterstitialAd();
            }
        });

        stop80bpm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                stop80();
            }
        });


    }


    /**
     * Each play80N method pauses the three players other than N and leaves N alone; the click
     * handler then seeks and starts N.
     */
    public void play801() {
        eightytwo.pause();
        eightythree.pause();
        eightyfour.pause();
    }
    public void play802() {
        eightyone.pause();
        eightythree.pause();
        eightyfour.pause();
    }
    public void play803() {
        eightyone.pause();
        eightytwo.pause();
        eightyfour.pause();
    }
    public void play804() {
        eightyone.pause();
        eightytwo.pause();
        eightythree.pause();
    }
    /**
     * stop80 pauses all four players and is used at start-up, by the stop and back buttons and by
     * onBackPressed.
     */
    public void stop80() {
        eightyone.pause();
        eightytwo.pause();
        eightythree.pause();
        eightyfour.pause();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but stop80 still runs afterwards in the same
        // call, before onDestroy releases the players.
        super.onBackPressed();
        stop80();
    }

    @Override
    protected void onDestroy() {
        // After the listener is removed, the four players are released, so no play or stop method
        // may run after this point.
        super.onDestroy();
        UnityAds.removeListener(unityAdsListener);
        eightyone.release();
        eightytwo.release();
        eightythree.release();
        eightyfour.release();
    }
   /**
    * The callbacks are empty, so registering this object gives Unity Ads a listener that does not
    * react to readiness, start, finish or error.
    */
   private class UnityAdsListener implements IUnityAdsListener {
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
    /**
     * The video placement is shown only when UnityAds reports it ready; otherwise the caller
     * continues with no ad and no retry.
     */
    public void DisplayInterstitialAd() {
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(this, placementId);
        }
    }

    /**
     * The activity's own listener callbacks are empty, and onCreate registers unityAdsListener
     * rather than the activity itself.
     */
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
