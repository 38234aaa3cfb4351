/*
 * Drives a screen of four looping tracks, where each track button pauses the other three players
 * before seeking and starting its own. A stop button pauses all of them. The four LoopMediaPlayer
 * fields are created in onCreate, shared by the click handlers and the play and stop helpers, and
 * released in onDestroy. Unity Ads is initialised alongside: a loaded banner is moved into a
 * dedicated container, and a video ad is tried after tracks one and three start and when the
 * on-screen back button opens MainActivity, in each case only if the placement reports ready.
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

public class Hundredsixtyfive extends AppCompatActivity implements IUnityAdsListener {

    /**
     * One player per track. The suffix 1 to 4 matches the button ids and the play1651 to play1654
     * helpers.
     */
    LoopMediaPlayer hundredsixtyfive1;
    LoopMediaPlayer hundredsixtyfive2;
    LoopMediaPlayer hundredsixtyfive3;
    LoopMediaPlayer hundredsixtyfive4;
    private AdView mAdview;
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    /**
     * DisplayInterstitialAd uses this placement for the video ad. loadBanner uses the separate
     * bannerPlacement.
     */
    private String placementId = "video";
    String bannerPlacement = "banner";
    /**
     * This one instance is registered in onCreate and unregistered in onDestroy; passing a
     * different object to removeListener would leave this one attached.
     */
    private UnityAdsListener unityAdsListener = new UnityAdsListener();

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hundredsixtyfive);

        // Adding the listener before initialize means it is attached before the SDK begins
        // reporting placement states.
        UnityAds.addListener(unityAdsListener);
        UnityAds.initialize(this, unityGameID, testMode);

        // Built before stop165 and before any button is wired, since both touch all four players.
        hundredsixtyfive1 = new LoopMediaPlayer(this, R.raw.hundredsixtyfivebpmone);
        hundredsixtyfive2 = new LoopMediaPlayer(this, R.raw.hundredsixtyfivebpmtwo);
        hundredsixtyfive3 = new LoopMediaPlayer(this, R.raw.hundredsixtyfivebpmthree);
        hundredsixtyfive4 = new LoopMediaPlayer(this, R.raw.hundredsixtyfivebpmfour);

        // Every player is paused straight after construction, which matches the state after
        // pressing stop.
        stop165();

        // Set before loadBanner so that the loaded event reaches this handler. The handler looks
        // up this activity's layouts by id when the banner arrives.
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
                ViewGroup mainLayout = findViewById(R.id.layout165);
                ViewGroup bannerLayout = findViewById(R.id.bannerAdLayout165);
                // addView throws if the view already has a parent, so the banner is removed from
                // the main layout before being added to the banner container.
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

        Button hundredsixtyfiveone = findViewById(R.id.hundredsixtyfiveone);
        Button hundredsixtyfivetwo = findViewById(R.id.hundredsixtyfivetwo);
        Button hundredsixtyfivethree = findViewById(R.id.hundredsixtyfivethree);
        Button hundredsixtyfivefour = findViewById(R.id.hundredsixtyfivefour);
        Button hundredsixtyfivestop = findViewById(R.id.hundredsixtyfivestop);
        Button back165 = findViewById(R.id.backhundredsixtyfive);


        // Order matters here. Tracks are paused before MainActivity is started, so none keeps
        // looping, and only then is a video ad tried.
        back165.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stop165();
                startActivity(new Intent(Hundredsixtyfive.this, MainActivity.class));
                DisplayInterstitialAd();
            }
        });

        // Each track handler calls its play helper to pause the other three players, then calls
        // seekTo and start on its own player.
        hundredsixtyfiveone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play1651();
                hundredsixtyfive1.seekTo();
                hundredsixtyfive1.start();
                // Tracks one and three try a video ad after starting; tracks two and four do not.
                DisplayInterstitialAd();
            }
        });

        hundredsixtyfivetwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play1652();
                hundredsixtyfive2.seekTo();
                hundredsixtyfive2.start();
            }
        });

        hundredsixtyfivethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play1653();
                hundredsixtyfive3.seekTo();
                hundredsixtyfive3.start();
                DisplayInterstitialAd();
            }
        });

        hundredsixtyfivefour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play1654();
                hundredsixtyfive4.seekTo();
                hundredsixtyfive4.start();
            }
        });

        hundredsixtyfivestop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                stop165();
            }
        });

    }

    /**
     * A system back press pauses the tracks after super.onBackPressed but, unlike the on-screen
     * back button, tries no ad.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stop165();
    }

    /**
     * Releases all four players after removing the listener. The helpers and click handlers
     * dereference these players, so they must not be called after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityAds.removeListener(unityAdsListener);
        hundredsixtyfive1.release();
        hundredsixtyfive2.release();
        hundredsixtyfive3.release();
        hundredsixtyfive4.release();
    }

    /**
     * Pauses players two, three and four but leaves the first alone; starting it is left to the
     * caller.
     */
    public void play1651() {
        hundredsixtyfive2.pause();
        hundredsixtyfive3.pause();
        hundredsixtyfive4.pause();


    }

    public void play1652() {
        hundredsixtyfive1.pause();
        hundredsixtyfive3.pause();
        hundredsixtyfive4.pause();


    }

    public void play1653() {
        hundredsixtyfive1.pause();
        hundredsixtyfive2.pause();
        hundredsixtyfive4.pause();

    }

    public void play1654() {
        hundredsixtyfive1.pause();
        hundredsixtyfive2.pause();
        hundredsixtyfive3.pause();

    }

    /**
     * Pauses all four players. It is used on create, by the stop and back buttons, and on system
     * back.
     */
    public void stop165() {
        hundredsixtyfive1.pause();
        hundredsixtyfive2.pause();
        hundredsixtyfive3.pause();
        hundredsixtyfive4.pause();

    }


    /**
     * Calls UnityAds.show only when isReady is true for the placement. When it is false, nothing
     * is shown and nothing is scheduled for later.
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
     * All callbacks are empty, so ad events do not pause, resume or otherwise affect the tracks.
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
