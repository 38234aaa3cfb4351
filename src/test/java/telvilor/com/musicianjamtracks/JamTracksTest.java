/*
 * Every test walks the SCREENS table and reaches each tempo screen the same way: start resolves
 * the launcher intent, clicks that tempo's menu button and builds the screen from the intent the
 * menu recorded. players then pulls the screen's four MediaPlayers out of its LoopMediaPlayer
 * fields by reflection. click performs a click and runs the main looper's queued tasks, and
 * assertOnlyPlaying checks which track sounds. The media info provider and the Unity stub's static
 * listener list are shared across screens and tests.
 */
package telvilor.com.musicianjamtracks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Drives the app as a phone would: the menu from the launcher intent, a tempo button, then the
 * screen it starts. Robolectric's MediaPlayer decodes nothing, so each track is given media info.
 */
@RunWith(RobolectricTestRunner.class)
public class JamTracksTest {

    /** One tempo screen; offers lists the actions that show the interstitial (B back, H key). */
    private static final class Screen {
        final Class<? extends Activity> type;
        final int menuButton, stop, back, banner;
        final int[] tracks;
        /**
         * rawPrefix plus "bpm" plus a track word names each raw resource; offers is matched char
         * by char against the actions "1234SBH".
         */
        final String rawPrefix, offers;

        Screen(Class<? extends Activity> type, int menuButton, int[] tracks, int stop, int back,
                int banner, String rawPrefix, String offers) {
            this.type = type;
            this.menuButton = menuButton;
            this.tracks = tracks;
            this.stop = stop;
            this.back = back;
            this.banner = banner;
            this.rawPrefix = rawPrefix;
            this.offers = offers;
        }
    }

    /**
     * One row per tempo screen, in menu order; tracks holds the four track button ids in the order
     * TRACK_WORDS names their raw files.
     */
    private static final Screen[] SCREENS = {
        new Screen(Eighty.class, R.id.eightybpm,
                new int[] {R.id.eightyone, R.id.eightytwo, R.id.eightythree, R.id.eightyfour},
                R.id.eightyStop, R.id.backeighty, R.id.bannerAdLayout80, "eighty", "24B"),
        new Screen(Hundredfive.class, R.id.hundredfivebpm,
                new int[] {R.id.hundredfiveone, R.id.hundredfivetwo, R.id.hundredfivethree, R.id.hundredfivefour},
                R.id.hundredfivestop, R.id.backhundredfive, R.id.bannerAdLayout105, "hundredfive", "24BH"),
        new Screen(Hundredfifteen.class, R.id.hundredfifteenbpm,
                new int[] {R.id.hundredfifteenone, R.id.hundredfifteentwo, R.id.hundredfifteenthree, R.id.hundredfifteenfour},
                R.id.hundredfifteenstop, R.id.backhundredfifteen, R.id.bannerAdLayout115, "hundredfifteen", "13B"),
        new Screen(Hundredthirty.class, R.id.hundredthirtybpm,
                new int[] {R.id.hundredthirtyone, R.id.hundredthirtytwo, R.id.hundredthirtythree, R.id.hundredthirtyfour},
                R.id.hundredthirtystop, R.id.backhundredthirty, R.id.bannerAdLayout130, "hundredthirty", "12B"),
        new Screen(Hundredforty.class, R.id.hundredfortybpm,
                new int[] {R.id.hundredfortyone, R.id.hundredfortytwo, R.id.hundredfortythree, R.id.hundredfortyfour},
                R.id.hundredfortystop, R.id.backhundredforty, R.id.bannerAdLayout140, "hundredforty", "24H"),
        new Screen(Hundredfiftyfive.class, R.id.hundredfiftyfivebpm,
                new int[] {R.id.hundredfiftyfiveone, R.id.hundredfiftyfivetwo, R.id.hundredfiftyfivethree, R.id.hundredfiftyfivefour},
                R.id.hundredfiftyfivestop, R.id.backhundredfiftyfive, R.id.bannerAdLayout155, "hundredfiftyfive", "H"),
        new Screen(Hundredsixtyfive.class, R.id.hundredsixtyfivebpm,
                new int[] {R.id.hundredsixtyfiveone, R.id.hundredsixtyfivetwo, R.id.hundredsixtyfivethree, R.id.hundredsixtyfivefour},
                R.id.hundredsixtyfivestop, R.id.backhundredsixtyfive, R.id.bannerAdLayout165, "hundredsixtyfive", "13B"),
        new Screen(Hundredeighty.class, R.id.hundredeightybpm,
                new int[] {R.id.hundredeightyone, R.id.hundredeightytwo, R.id.hundredeightythree, R.id.hundredeightyfour},
                R.id.hundredeightystop, R.id.backhundredeighty, R.id.bannerAdLayout180, "hundredeighty", "13H"),
    };

    private static final String[] TRACK_WORDS = {"one", "two", "three", "four"};

    @Before
    public void knowEveryTrack() {
        // Every data source reports a 10000 ms track with no preparation delay, so each player the
        // screens create comes up prepared.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @Test
    public void menuOpensEachTempoScreen() {
        for (Screen screen : SCREENS) {
            assertTrue(screen.type.getSimpleName(), open(screen).getWindow().getDecorView().isShown());
        }
    }

    @Test
    public void screenOpensWithItsFourTracksPaused() {
        for (Screen screen : SCREENS) {
            // -1 matches no index, so this passes only when all four players are paused right
            // after the screen opens.
            assertOnlyPlaying(screen, players(open(screen), screen), -1);
        }
    }

    @Test
    public void trackButtonPlaysOnlyItsOwnTrackLoopingFromTheStart() {
        for (Screen screen : SCREENS) {
            Activity activity = open(screen);
            MediaPlayer[] players = players(activity, screen);
            for (int track = 0; track < 4; track++) {
                // Tracks are clicked in order, so each click must also pause the track the
                // previous click started.
                click(activity, screen.tracks[track]);
                assertOnlyPlaying(screen, players, track);
                assertTrue(players[track].isLooping());
                // Position 0 right after start shows the click rewinds before playing rather than
                // resuming.
                assertEquals(0, players[track].getCurrentPosition());
            }
        }
    }

    /** Robolectric restarts a playing track's clock on start(), so the track is left mid-way first. */
    @Test
    public void pressingATrackAgainRewindsIt() {
        for (Screen screen : SCREENS) {
            Activity activity = open(screen);
            MediaPlayer[] players = players(activity, screen);
            click(activity, screen.tracks[1]);
            // Advances the main looper's clock by 500 ms so the second track's position moves past
            // zero.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Starting the third track pauses the second, freezing its position mid-way.
            click(activity, screen.tracks[2]);
            // Without a non-zero position here, the zero checked below would prove nothing.
            assertTrue(players[1].getCurrentPosition() > 0);
            // Pressing the second track again must both play it alone and rewind it; a plain
            // resume would leave it at its frozen position.
            click(activity, screen.tracks[1]);
            assertOnlyPlaying(screen, players, 1);
            assertEquals(screen.type.getSimpleName(), 0, players[1].getCurrentPosition());
        }
    }

    @Test
    public void stopPausesAllFour() {
        for (Screen screen : SCREENS) {
            Activity activity = open(screen);
            MediaPlayer[] players = players(activity, screen);
            click(activity, screen.tracks[2]);
            click(activity, screen.stop);
            assertOnlyPlaying(screen, players, -1);
        }
    }

    /**
     * On a device, pause() on a player that never started puts it in its error state: the screens
     * pause all four as they open, and the stop button does it again on a fresh screen.
     */
    @Test
    public void pausingTracksThatNeverStartedLeavesThemPlayable() {
        for (Screen screen : SCREENS) {
            Activity activity = open(screen);
            MediaPlayer[] players = players(activity, screen);
            for (MediaPlayer player : players) {
                // Still prepared, the state in which a device rejects pause because playback never
                // started.
                assertEquals(screen.type.getSimpleName(), ShadowMediaPlayer.State.PREPARED, shadowOf(player).getState());
                // EMULATE makes a call that is invalid in the player's state move it into the
                // error state, as on a device, so track 4 could not then be shown playing.
                shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            }
            click(activity, screen.stop);
            click(activity, screen.tracks[3]);
            assertOnlyPlaying(screen, players, 3);
        }
    }

    @Test
    public void backButtonPausesAllAndOpensTheMenu() {
        for (Screen screen : SCREENS) {
            Activity activity = open(screen);
            MediaPlayer[] players = players(activity, screen);
            click(activity, screen.tracks[0]);
            click(activity, screen.back);
            assertOnlyPlaying(screen, players, -1);
            // Robolectric records started intents instead of launching them; this takes the next
            // recorded one.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(screen.type.getSimpleName(), next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void backKeyClosesTheScreenAndPausesAll() {
        for (Screen screen : SCREENS) {
            Activity activity = open(screen);
            MediaPlayer[] players = players(activity, screen);
            click(activity, screen.tracks[0]);
            // isFinishing below shows the screen closed itself rather than only pausing.
            activity.onBackPressed();
            assertTrue(screen.type.getSimpleName(), activity.isFinishing());
            assertOnlyPlaying(screen, players, -1);
        }
    }

    @Test
    public void loadedBannerIsPutInItsContainer() {
        for (Screen screen : SCREENS) {
            ViewGroup container = open(screen).findViewById(screen.banner);
            // Exactly one child: the banner stub builds its placeholder inside loadBanner and
            // hands it straight to the screen's listener, so loading twice would make two.
            assertEquals(screen.type.getSimpleName(), 1, container.getChildCount());
        }
    }

    /** Once the screen is destroyed its players are released and the ads SDK no longer holds it. */
    @Test
    public void destroyedScreenReleasesItsPlayersAndAdsListener() throws Exception {
        // field.get returns the stub's live static list, so registered reflects every later add
        // and remove.
        Field listeners = UnityAds.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        List<?> registered = (List<?>) listeners.get(null);
        for (Screen screen : SCREENS) {
            // A per-screen copy, so listeners already registered by earlier screens or other tests
            // don't count against this screen.
            List<Object> before = new ArrayList<>(registered);
            ActivityController<? extends Activity> controller = start(screen);
            MediaPlayer[] players = players(controller.get(), screen);
            click(controller.get(), screen.tracks[0]);
            controller.pause().stop().destroy();
            // Equal only if every listener the screen added was removed again by the time it was
            // destroyed.
            assertEquals(screen.type.getSimpleName(), before, registered);
            for (MediaPlayer player : players) {
                assertEquals(screen.type.getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(player).getState());
            }
        }
    }

    /** Each action in turn, the back key last: only those in the screen's offers show "video". */
    @Test
    public void interstitialIsShownByTheActionsThatOfferIt() {
        List<String> shown = new ArrayList<>();
        // The stub's show calls onUnityAdsStart then onUnityAdsFinish on each registered listener,
        // so start records every placement shown.
        UnityAds.addListener(new IUnityAdsListener() {
            public void onUnityAdsReady(String placementId) { }
            public void onUnityAdsStart(String placementId) { shown.add(placementId); }
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) { }
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) { }
        });
        for (Screen screen : SCREENS) {
            Activity activity = open(screen);
            // Digits click tracks 1 to 4, S the stop button, B the back button and H the back key,
            // which finishes the screen.
            for (char action : "1234SBH".toCharArray()) {
                // Cleared per action so each assertion sees only what that action showed.
                shown.clear();
                if (action == 'H') {
                    activity.onBackPressed();
                } else {
                    // action - '1' maps '1'..'4' to indexes 0..3; for '3' it gives 2.
                    click(activity, action == 'S' ? screen.stop
                            : action == 'B' ? screen.back : screen.tracks[action - '1']);
                }
                // For Eighty's "24B", actions 2, 4 and B expect ["video"], while 1, 3, S and H
                // expect nothing.
                boolean offers = screen.offers.indexOf(action) >= 0;
                assertEquals(screen.type.getSimpleName() + " " + action,
                        offers ? List.of("video") : List.of(), shown);
            }
        }
    }

    /** The menu resolved from the launcher intent, its tempo button clicked, the screen built. */
    private static Activity open(Screen screen) {
        return start(screen).get();
    }

    private static ActivityController<? extends Activity> start(Screen screen) {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // A manifest whose launcher activity is not the menu fails here.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        click(menu, screen.menuButton);
        // The screen is built from this same recorded intent and set up through to resumed and
        // visible.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen.type, started).setup();
    }

    /** The screen's four players, in track order, matched by the raw track each was made from. */
    private static MediaPlayer[] players(Activity activity, Screen screen) {
        // Keyed by raw source id because getDeclaredFields returns fields in no particular order,
        // so field order can't give track order.
        Map<Integer, MediaPlayer> bySource = new HashMap<>();
        try {
            for (Field field : screen.type.getDeclaredFields()) {
                if (field.getType() == LoopMediaPlayer.class) {
                    field.setAccessible(true);
                    // mediaPlayer is package-private and read directly; only the screen's own
                    // field needs setAccessible.
                    MediaPlayer player = ((LoopMediaPlayer) field.get(activity)).mediaPlayer;
                    // Two fields made from the same raw resource would leave one entry.
                    bySource.put(shadowOf(player).getSourceResId(), player);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        MediaPlayer[] players = new MediaPlayer[4];
        for (int track = 0; track < 4; track++) {
            // For example, rawPrefix "eighty" with track 0 gives "eightybpmone".
            String name = screen.rawPrefix + "bpm" + TRACK_WORDS[track];
            // getIdentifier returns 0 when no such raw resource exists, so the lookup misses and
            // the assert below fails with the name.
            int raw = activity.getResources().getIdentifier(name, "raw", activity.getPackageName());
            players[track] = bySource.get(raw);
            assertNotNull(name, players[track]);
        }
        return players;
    }

    private static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Runs the main looper's queued tasks so everything the click posted has happened before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOnlyPlaying(Screen screen, MediaPlayer[] players, int track) {
        for (int i = 0; i < 4; i++) {
            // Expects playing only at index track, so -1 expects all four paused; the message
            // gives the 1-based track number.
            assertEquals(screen.type.getSimpleName() + " track " + (i + 1), i == track, players[i].isPlaying());
        }
    }
}
