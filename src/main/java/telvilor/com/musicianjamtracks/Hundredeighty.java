/*
 * Runs a second screen of four looping backing tracks with Unity banner and interstitial ads.
 * onCreate registers a listener and initializes Unity Ads, builds four LoopMediaPlayer objects
 * from raw resources and pauses them, then sets the banner listener and loads the banner. Each
 * track button calls its play180N method to pause the other three before calling seekTo and start
 * on its own player. The first and third track buttons and the system back key also request an
 * interstitial. onDestroy removes the listener and releases the players, which are shared fields
 * used by every play and stop method.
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

public class Hundredeighty extends AppCompatActivity implements IUnityAdsListener {
    /**
     * The four track players are assigned in onCreate and released in onDestroy, and every play
     * and stop method uses all of them, so those methods are valid only between those two calls.
     */
    LoopMediaPlayer hundredeighty1, hundredeighty2, hundredeighty3, hundredeighty4;
    /**
     * The game ID and flag are passed to UnityAds.initialize; testMode set to false requests live
     * rather than test ads.
     */
    private String unityGameID ="YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    /**
     * DisplayInterstitialAd checks and shows this placement, while bannerPlacement is the separate
     * one passed to loadBanner.
     */
    private String placementId = "video";
    String bannerPlacement = "banner";
    /**
     * This one instance is added in onCreate and removed in onDestroy, so both calls refer to the
     * same listener.
     */
    private UnityAdsListener unityAdsListener = new UnityAdsListener();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hundredeighty);

        // Unity Ads is set up here before the players are built, and the banner listener is
        // attached only after the players exist.
        UnityAds.addListener(unityAdsListener);
        UnityAds.initialize(this, unityGameID, testMode);

        hundredeighty1 =  new LoopMediaPlayer (this, R.raw.hundredeightybpmone);
        hundredeighty2 =  new LoopMediaPlayer (this, R.raw.hundredeightybpmtwo);
        hundredeighty3 =  new LoopMediaPlayer (this, R.raw.hundredeightybpmthree);
        hundredeighty4 =  new LoopMediaPlayer (this, R.raw.hundredeightybpmfour);

        // All four players are paused right after construction, before any button can start one.
        stop180();

        UnityBanners.setBannerListener(new IUnityBannerListener(){

            // The view is removed from layout180 and added to bannerAdLayout180 because addView
            // throws if the view still has a parent, so a view held by layout180 is detached
            // first; removeView ignores a view that is not its child.
            @Override
            public void onUnityBannerLoaded(String s, View view) {
                ((ViewGroup)findViewById(R.id.layout180)).removeView(view);
                ((ViewGroup)findViewById(R.id.bannerAdLayout180)).addView(view);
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
        Button hundredeightyone = findViewById(R.id.hundredeightyone);
        Button hundredeightytwo = findViewById(R.id.hundredeightytwo);
        Button hundredeightythree = findViewById(R.id.hundredeightythree);
        Button hundredeightyfour = findViewById(R.id.hundredeightyfour);
        Button hundredeightystop = findViewById(R.id.hundredeightystop);
        Button backhundredeighty = findViewById(R.id.backhundredeighty);

        // The back button pauses every track before opening MainActivity and shows no ad, and it
        // does not finish this activity.
        backhundredeighty.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {

                stop180();
                startActivity(new Intent(Hundredeighty.this, MainActivity.class));
            }
        });

        // Tracks one and three request an interstitial after starting, while tracks two and four
        // start with no ad.
        hundredeightyone.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // The other three players are paused first, so the chosen loop is not layered over
                // one still running.
                play1801();
                hundredeighty1.seekTo();
                hundredeighty1.start();
                DisplayInterstitialAd();
            }
        });

        hundredeightytwo.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                play1802();
                hundredeighty2.seekTo();
                hundredeighty2.start();
            }
        });

        hundredeightythree.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                play1803();
                hundredeighty3.seekTo();
                hundredeighty3.start();
                DisplayInterstitialAd();

            }
        });

        hundredeightyfour.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                play1804();
                hundredeighty4.seekTo();
                hundredeighty4.start();
            }
        });

        hundredeightystop.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                stop180();
            }
        });


    }
    /**
     * super.onBackPressed finishes the activity, and the same call then pauses the tracks and
     * requests an interstitial on the way out.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stop180();
        DisplayInterstitialAd();

    }

    @Override
    protected void onDestroy() {
        // After the listener is removed, the four players are released, so no play or stop method
        // may run after this point.
        super.onDestroy();
        UnityAds.removeListener(unityAdsListener);
        hundredeighty1.release();
        hundredeighty2.release();
        hundredeighty3.release();
        hundredeighty4.release();
    }
    /**
     * Each play180N method pauses the three players other than N and leaves N alone; the click
     * handler then seeks and starts N.
     */
    public void play1801() {
        hundredeighty2.pause();
        hundredeighty3.pause();
        hundredeighty4.pause();
    }
    public void play1802() {
        hundredeighty1.pause();
        hundredeighty3.pause();
        hundredeighty4.pause();
    }
    public void play1803() {
        hundredeighty1.pause();
        hundredeighty2.pause();
        hundredeighty4.pause();
    }
    public void play1804() {
        hundredeighty1.pause();
        hundredeighty2.pause();
        hundredeighty3.pause();
    }
    /**
     * stop180 pauses all four players and is used at start-up, by the stop and back buttons and by
     * onBackPressed.
     */
    public void stop180() {
        hundredeighty1.pause();
        hundredeighty2.pause();
        hundredeighty3.pause();
        hundredeighty4.pause();
    }

    /**
     * The callbacks are empty, so this registered listener does not react to ad readiness, start,
     * finish or error.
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
     * The video placement is shown only when UnityAds reports it ready; otherwise nothing is shown
     * and no retry is scheduled.
     */
    public void DisplayInterstitialAd() {
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(this, placementId);
        }
    }

    /**
     * These activity-level callbacks are empty, and onCreate registers unityAdsListener rather
     * than the activity itself.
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
