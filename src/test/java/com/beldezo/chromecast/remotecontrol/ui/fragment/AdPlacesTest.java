/*
 * Runs the app from its launch through the splash into the main screen under Robolectric and
 * checks what each ad place does there. There are two ways in. startApp waits for the splash's
 * background promo work and then steps on with AppStart.next. startSplash taps the splash's Next
 * button and advances the looper so the main screen's intent is queued on the splash. adShown
 * drains the started-activity queue, which is why leaveAndComeBack empties it before the lifecycle
 * cycle and reads only what that cycle started. App-open ad state sits in process-wide singletons,
 * so forgetAppOpenAds wipes it after every test.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.beldezo.chromecast.remotecontrol.AppStart;
import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.admob.PushAdsBannerType;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AdManager;
import ads.InterstitialAdManager;
import ads2.BannerAdManager;
import appopen.AppOpenAdManager;
import app.remote.ChromeCastExecutor;
import app.remote.PromoStore;
import callbacks.InterstitialCallback;
import mirror.ScreenMirrorState;

/**
 * J15 and J16: with the ad services answering no fill, the ad places of the main screen go on: the
 * consent step let the splash start, the banner places keep their house-ad card, and an
 * interstitial asked for hands on at once; the house-ad card shows the promo and opens its store
 * page. An app-open ad that did load is shown when the main screen comes to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlacesTest {

    /**
     * Launches the splash, waits for its promo work, then asks AppStart.next for the following
     * screen and requires it to be the main screen.
     */
    MainActivity startApp() throws Exception {
        Activity splash = AppStart.launch();
        // The splash builds the promos off the main thread.
        for (int i = 0; i < 500 && (PromoStore.promos.isEmpty() || ChromeCastExecutor.executor.getActiveCount() > 0); i++) {
            // The wait uses real sleeps rather than looper idling because the work runs on the
            // shared executor. It stops when promos exist and no executor task is active, or after
            // 500 polls of 10 ms (about 5 s). Running out of polls does not fail the test here.
            Thread.sleep(10);
        }
        Activity main = AppStart.next(splash);
        assertTrue(main instanceof MainActivity);
        return (MainActivity) main;
    }

    /**
     * Returns the first attached fragment that is an instance of type, so subclasses match too. If
     * none is attached it fails the test with an AssertionError naming the class, rather than
     * returning null.
     */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void withNoFillTheAdPlacesGoOn() throws Exception {
        MainActivity main = startApp();
        assertTrue("the consent step ran and let the splash start", AdManager.INSTANCE.consentChecked.get());

        CastFragment cast = page(main, CastFragment.class);
        assertNull("no banner came", BannerAdManager.findAdView(cast.mAdLay));
        assertEquals(View.VISIBLE, cast.mPushAdsBannerType.getVisibility());

        // navigation_1 switches the pager to page 0. Idling the main looper runs what the tap
        // posted, so the Mirror fragment is attached before page looks it up.
        main.findViewById(R.id.navigation_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MirrorFragment mirror = page(main, MirrorFragment.class);
        assertNull(BannerAdManager.findAdView(mirror.mAdLay));
        assertEquals(View.VISIBLE, mirror.mPushAdsBannerType.getVisibility());

        // The flag is cleared first, so the true read after show can only come from this show
        // call. With nothing loaded, show must hand on at once.
        ScreenMirrorState.isActive = false;
        assertFalse(InterstitialAdManager.getInstance().isLoaded());
        InterstitialAdManager.getInstance().show(main, "Inter_MirrorSelectTvClick", new InterstitialCallback(mirror));
        assertTrue("mirroring went on without an ad", ScreenMirrorState.isActive);
    }

    @Test
    public void houseAdCardShowsThePromoAndOpensItsStorePage() throws Exception {
        MainActivity main = startApp();
        PushAdsBannerType card = page(main, CastFragment.class).mPushAdsBannerType;
        assertEquals("TV Remote Control", card.headline.getText().toString());

        card.root.performClick();

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.universal.tv.remote.control.all.tv.controller"
                + "&referrer=utm_source%3D02chromecast_ads", store.getDataString());
    }

    /** The app started from its launcher: the splash, up to its Next button's end. */
    static Activity startSplash() throws Exception {
        // Advancing the main looper by 4 s of scheduled time lets the splash's delayed steps run.
        // The main screen's intent is then queued on the splash's shadow, ready for
        // getNextStartedActivity.
        Activity splash = AppStart.launch();
        splash.findViewById(R.id.btn_start_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return splash;
    }

    /** Whether, of what the screen started since last asked, one is the ad activity. */
    static boolean adShown(Activity activity) {
        boolean shown = false;
        // Pops every queued start, so a second call right after returns false. An intent with no
        // explicit component compares as null and never counts as the ad activity.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            shown |= AdActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName());
        }
        return shown;
    }

    /** The user leaves the app and comes back to the main screen: whether an ad showed. */
    static boolean leaveAndComeBack(ActivityController<MainActivity> main) {
        // This first call only empties the queue, so starts made before leaving are not counted.
        adShown(main.get());
        // A full background-and-return cycle; the idle after it runs whatever the resume posted
        // before the queue is read again.
        main.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return adShown(main.get());
    }

    /**
     * Runs after every test because the manager and its state are shared singletons. A loaded ad
     * or a stored source result left behind would change whether the next test's screen shows an
     * ad.
     */
    @After
    public void forgetAppOpenAds() {
        AppOpenAdManager.getInstance().loadedAd = null;
        AppOpenAdManager.getState().adSources.results.clear();
    }

    @Test
    public void aLoadedAppOpenAdIsShownOnceWhenTheMainScreenComesToTheFront() throws Exception {
        // Primes a fill before the splash so its load gets an ad. The second priming covers the
        // reload made after the first show, which the assertion on loadedAd then checks.
        AppOpenAd.fillNextLoad();
        Activity splash = startSplash();
        assertNotNull("the splash loaded an app-open ad", AppOpenAdManager.getInstance().loadedAd);
        AppOpenAd.fillNextLoad();
        // The main screen is built from the intent the splash started, so it gets the same extras
        // as after a real launch; setup runs create, start and resume.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        assertTrue(adShown(main.get()));
        assertNotNull("the next one is loaded", AppOpenAdManager.getInstance().loadedAd);

        // An ad is loaded at this point, yet the return right after the first show must start no
        // ad activity.
        assertFalse("too soon after the last one", leaveAndComeBack(main));
    }

    @Test
    public void atNoFillComingBackShowsNoAdAndTheScreenStaysUsable() throws Exception {
        // No fill is primed here, so no app-open ad loads. After the return, tapping navigation_1
        // must still bring the pager to page 0.
        Activity splash = startSplash();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        assertFalse(adShown(main.get()));
        assertFalse(leaveAndComeBack(main));
        main.get().findViewById(R.id.navigation_1).performClick();
        assertEquals(0, main.get().viewPager.getCurrentItem());
    }
}
