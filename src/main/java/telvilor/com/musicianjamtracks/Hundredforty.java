/*
 * Runs a screen of four looping audio tracks, one per button. Starting a track first pauses the
 * other three, so only one player is asked to play at a time. A stop button pauses all four. The
 * LoopMediaPlayer fields are built in onCreate from raw resources, shared by every click handler
 * and by the play and stop helpers, and released in onDestroy. Unity Ads is also set up here: a
 * banner is moved into its own layout once loaded, and a video ad is tried after tracks two and
 * four start and after a system back press.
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

public class Hundredforty extends AppCompatActivity implements IUnityAdsListener {
    /**
     * One player per track. Indexes 1 to 4 match the button ids and the play1401 to play1404
     * helpers, each of which pauses every player except its own.
     */
    LoopMediaPlayer hundredforty1;
    LoopMediaPlayer hundredforty2;
    LoopMediaPlayer hundredforty3;
    LoopMediaPlayer hundredforty4;
    private AdView mAdview;
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    /**
     * DisplayInterstitialAd checks and shows this placement. bannerPlacement is the separate id
     * passed to loadBanner.
     */
    private String placementId = "video";
    String bannerPlacement = "banner";
    /**
     * The same instance is passed to addListener in onCreate and to removeListener in onDestroy,
     * so the removal matches the registration.
     */
    private UnityAdsListener unityAdsListener = new UnityAdsListener();

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hundredforty);

        // The listener is registered before initialize, so it is already attached when the SDK
        // starts reporting placement states.
        UnityAds.addListener(unityAdsListener);
        UnityAds.initialize(this, unityGameID, testMode);

        // All four players must exist before stop140 and before any click handler runs, because
        // both call into every field.
        hundredforty1 = new LoopMediaPlayer(this, R.raw.hundredfortybpmone);
        hundredforty2 = new LoopMediaPlayer(this, R.raw.hundredfortybpmtwo);
        hundredforty3 = new LoopMediaPlayer(this, R.raw.hundredfortybpmthree);
        hundredforty4 = new LoopMediaPlayer(this, R.raw.hundredfortybpmfour);

        // Pauses all four right after construction, so the screen opens in the same state the stop
        // button produces.
        stop140();

        // The listener is set before loadBanner so that the loaded callback reaches this handler.
        // setBannerListener is static, so the handler refers to this activity through its
        // findViewById calls.
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
                ViewGroup mainLayout = findViewById(R.id.layout140);
                ViewGroup bannerLayout = findViewById(R.id.bannerAdLayout140);
                // A View can have only one parent, and addView throws if the view still has one.
                // The banner is therefore detached from the main layout before it goes into the
                // banner container.
                mainLayout.removeView(view);
                bannerLayout.addView(view);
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

        Button hundredfortyone = findViewById(R.id.hundredfortyone);
        Button hundredfortytwo = findViewById(R.id.hundredfortytwo);
        Button hundredfortythree = findViewById(R.id.hundredfortythree);
        Button hundredfortyfour = findViewById(R.id.hundredfortyfour);
        Button hundredfortystop = findViewById(R.id.hundredfortystop);
        Button backhundredforty = findViewById(R.id.backhundredforty);


        // Pauses every track before opening MainActivity, so no loop is left running behind the
        // new screen. This handler does not try a video ad.
        backhundredforty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stop140();
                startActivity(new Intent(Hundredforty.this, MainActivity.class));


            }
        });

        // Every track handler takes the same steps: its play helper pauses the other three
        // players, then seekTo and start run on its own player. This keeps the other tracks paused
        // before the chosen one starts.
        hundredfortyone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play1401();
                hundredforty1.seekTo();
                hundredforty1.start();


            }
        });

        hundredfortytwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play1402();
                hundredforty2.seekTo();
                hundredforty2.start();
                // Only tracks two and four try a video ad. The attempt does nothing when the
                // placement is not ready.
                DisplayInterstitialAd();
            }
        });

        hundredfortythree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play1403();
                hundredforty3.seekTo();
                hundredforty3.start();


            }
        });

        hundredfortyfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play1404();
                hundredforty4.seekTo();
                hundredforty4.start();
                DisplayInterstitialAd();

            }
        });

        hundredfortystop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                stop140();
            }
        });

    }

    /**
     * super.onBackPressed runs first and may finish the screen. After it, the tracks are paused
     * and a video ad is tried.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stop140();
        DisplayInterstitialAd();
    }

    /**
     * Removes the listener instance added in onCreate and releases all four players. The click
     * handlers and helpers call into these players, so they must not run after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityAds.removeListener(unityAdsListener);
        hundredforty1.release();
        hundredforty2.release();
        hundredforty3.release();
        hundredforty4.release();
    }

    /**
     * Pauses every player except the first. It does not start the first; the click handler does
     * that afterwards.
     */
    public void play1401() {
        hundredforty2.pause();
        hundredforty3.pause();
        hundredforty4.pause();


    }

    public void play1402() {
        hundredforty1.pause();
        hundredforty3.pause();
        hundredforty4.pause();


    }

    public void play1403() {
        hundredforty1.pause();
        hundredforty2.pause();
        hundredforty4.pause();

    }

    public void play1404() {
        hundredforty1.pause();
        hundredforty2.pause();
        hundredforty3.pause();

    }

    /**
     * Pauses all four players. It is called on create, from the stop and back buttons, and on
     * system back.
     */
    public void stop140() {
        hundredforty1.pause();
        hundredforty2.pause();
        hundredforty3.pause();
        hundredforty4.pause();

    }

    /**
     * Shows the video placement only when UnityAds reports it ready. Otherwise it returns without
     * queuing or retrying, so a tap before the ad has loaded shows nothing.
     */
    public void DisplayInterstitialAd() {
        if (UnityAds.isReady(placementId)) {
            UnityAds.show (this, placementId);
        }
    }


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

    /**
     * Every callback here is empty, so ad start, finish and error events change no playback or
     * screen state.
     */
    private class UnityAdsListener implements IUnityAdsListener{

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
