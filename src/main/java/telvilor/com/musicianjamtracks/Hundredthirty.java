/*
 * Plays one of four looping tracks at a time on a single screen. Pressing a track button pauses
 * the other three players, then seeks and starts the chosen one, and the stop button pauses all
 * four. The four LoopMediaPlayer fields are created in onCreate, used by every click handler and
 * helper, and released in onDestroy. Unity Ads runs alongside: a banner is moved into its own
 * container once loaded, and a video ad is tried after tracks one and two start and after the
 * on-screen back button opens MainActivity, each only when the placement is ready.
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

public class Hundredthirty extends AppCompatActivity implements IUnityAdsListener {
    /**
     * One player per track. Numbers 1 to 4 line up with the button ids and the play1301 to
     * play1304 helpers.
     */
    LoopMediaPlayer hundredthirty1;
    LoopMediaPlayer hundredthirty2;
    LoopMediaPlayer hundredthirty3;
    LoopMediaPlayer hundredthirty4;
    private AdView mAdview;
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    /**
     * DisplayInterstitialAd shows this placement, while loadBanner receives bannerPlacement.
     */
    private String placementId = "video";
    String bannerPlacement = "banner";
    /**
     * Added to UnityAds in onCreate and removed in onDestroy. Both calls need this same instance.
     */
    private UnityAdsListener unityAdsListener = new UnityAdsListener();

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hundredthirty);

        // Registration comes before initialize, so the listener is attached before placement
        // states are reported.
        UnityAds.addListener(unityAdsListener);
        UnityAds.initialize(this, unityGameID, testMode);

        // The players are constructed before stop130 and the click handlers, which call all four.
        hundredthirty1 = new LoopMediaPlayer(this, R.raw.hundredthirtybpmone);
        hundredthirty2 = new LoopMediaPlayer(this, R.raw.hundredthirtybpmtwo);
        hundredthirty3 = new LoopMediaPlayer(this, R.raw.hundredthirtybpmthree);
        hundredthirty4 = new LoopMediaPlayer(this, R.raw.hundredthirtybpmfour);

        // Pausing all four immediately after construction gives the same starting state as
        // pressing stop.
        stop130();

        // Installed before loadBanner so that the loaded callback is handled here. The callback
        // finds both layouts through this activity's findViewById.
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
                ViewGroup mainLayout = findViewById(R.id.layout130);
                ViewGroup bannerLayout = findViewById(R.id.bannerAdLayout130);
                // The banner view is detached from the main layout first, because addView throws
                // when a view still has a parent.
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

        Button hundredthirtyone = findViewById(R.id.hundredthirtyone);
        Button hundredthirtytwo = findViewById(R.id.hundredthirtytwo);
        Button hundredthirtythree = findViewById(R.id.hundredthirtythree);
        Button hundredthirtyfour = findViewById(R.id.hundredthirtyfour);
        Button hundredthirtystop = findViewById(R.id.hundredthirtystop);
        Button backhundredthirty = findViewById(R.id.backhundredthirty);


        // Tracks are paused before MainActivity starts so that no loop keeps playing. A video ad
        // is then tried after the new screen is requested.
        backhundredthirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stop130();
                startActivity(new Intent(Hundredthirty.this, MainActivity.class));
                DisplayInterstitialAd();
            }
        });

        // Each track handler pauses the other three players through its play helper, then calls
        // seekTo and start on its own player.
        hundredthirtyone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play1301();
                hundredthirty1.seekTo();
                hundredthirty1.start();
                // Only tracks one and two try a video ad after starting; tracks three and four
                // start without one.
                DisplayInterstitialAd();
            }
        });

        hundredthirtytwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play1302();
                hundredthirty2.seekTo();
                hundredthirty2.start();
                DisplayInterstitialAd();
            }
        });

        hundredthirtythree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play1303();
                hundredthirty3.seekTo();
                hundredthirty3.start();

            }
        });

        hundredthirtyfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play1304();
                hundredthirty4.seekTo();
                hundredthirty4.start();

            }
        });

        hundredthirtystop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                stop130();
            }
        });

    }

    /**
     * On system back, super.onBackPressed runs first and the tracks are paused afterwards. No ad
     * is tried here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stop130();
    }

    /**
     * Removes the listener added in onCreate, then releases every player. No helper or click
     * handler should run after this, since each calls into these players.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityAds.removeListener(unityAdsListener);
        hundredthirty1.release();
        hundredthirty2.release();
        hundredthirty3.release();
        hundredthirty4.release();
    }

    /**
     * Pauses players two to four and leaves player one for the caller to seek and start.
     */
    public void play1301() {
        hundredthirty2.pause();
        hundredthirty3.pause();
        hundredthirty4.pause();


    }

    public void play1302() {
        hundredthirty1.pause();
        hundredthirty3.pause();
        hundredthirty4.pause();


    }

    public void play1303() {
        hundredthirty1.pause();
        hundredthirty2.pause();
        hundredthirty4.pause();

    }

    public void play1304() {
        hundredthirty1.pause();
        hundredthirty2.pause();
        hundredthirty3.pause();

    }

    /**
     * Pauses all four players. It is called on create, from the stop and back buttons, and from
     * onBackPressed.
     */
    public void stop130() {
        hundredthirty1.pause();
        hundredthirty2.pause();
        hundredthirty3.pause();
        hundredthirty4.pause();

    }

    /**
     * Shows the video only if UnityAds reports the placement ready. A not-ready placement leads to
     * a silent return with no retry.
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
     * Every callback is empty, so ad events leave the tracks and the screen untouched.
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
