/*
 * Opens the main screen the way a launcher start does and drives the Mirror tab's Select TV
 * button. Setup first makes the cast settings intent resolve, taps through the splash, and builds
 * the main screen from the intent the splash started. It then switches to page 0 and empties the
 * start queue, so each tapSelectTv returns only what its own tap started. The gate's outcome is
 * read from that intent: the cast settings action, SubActivity with a true "function" extra, or
 * null when a dialog opens instead. The tests set the gate's inputs, shared preferences and static
 * counters, before tapping.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;

import com.beldezo.chromecast.remotecontrol.AppStart;
import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.adapter.MainFragmentAdapter;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.SubActivity;
import com.beldezo.chromecast.remotecontrol.ui.dialog.RewardDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adcount.AdClickCounter;
import ads.InterstitialAdManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import prefs.PrefsUtil;

/** J10: the Mirror tab's Select TV button, its free-use gate and the system cast settings. */
@RunWith(RobolectricTestRunner.class)
public class MirrorFragmentTest {
    Application app;
    ActivityController<MainActivity> mainScreen;
    MainActivity main;
    MirrorFragment mirror;

    @Before
    public void openMirrorTab() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The device's system settings app handles the cast settings action.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.CastSettings";
        // Registers an activity for ACTION_CAST_SETTINGS with the package manager, so queries for
        // that intent find one.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_CAST_SETTINGS), settings);
        // Launched as the launcher does (the splash counts the launch), then the Mirror tab.
        Activity splash = AppStart.launch();
        splash.findViewById(R.id.btn_start_next).performClick();
        // Four seconds of looper time let the splash's delayed steps finish and queue the main
        // screen's intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        mainScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        main = mainScreen.get();
        main.findViewById(R.id.navigation_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 of the adapter's list is the Mirror fragment; tests work on that instance
        // directly.
        mirror = (MirrorFragment) ((MainFragmentAdapter) main.viewPager.getAdapter()).fragments.get(0);
        // Drops the starts queued during launch.
        shadowOf(main).clearNextStartedActivities();
    }

    /**
     * Sleeps 310 ms of real time, 10 ms past the guard window, because looper idling does not
     * advance the wall clock the guard reads. Returns null when the tap started nothing.
     */
    Intent tapSelectTv() throws InterruptedException {
        // The tap guard (Session.inC) lets one tap in 300 ms of wall time through.
        Thread.sleep(310);
        mirror.requireView().findViewById(R.id.tv_mirror_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void firstUsesOpenCastSettingsThenTheGateOpensSubscription() throws Exception {
        // Two free passes each open the settings, and the return between them logs the
        // failed-disconnect event. The third tap meets the gate and opens SubActivity.
        assertEquals(Settings.ACTION_CAST_SETTINGS, tapSelectTv().getAction());
        // Back from the settings, the main screen logs the mirroring result.
        mainScreen.pause().stop().restart().resume();
        assertTrue(FirebaseAnalytics.events.contains(
                "screen_mirroring_success_status/failed_mirror_disconnect_and_settings_back_disconnect"));
        assertEquals(Settings.ACTION_CAST_SETTINGS, tapSelectTv().getAction());
        Intent gate = tapSelectTv();
        assertEquals(SubActivity.class.getName(), gate.getComponent().getClassName());
        assertTrue(gate.getBooleanExtra("function", false));
    }

    /**
     * mirror_permission is set to the current launcher_count (0 if unset), which marks the reward
     * as earned in this launch.
     */
    @Test
    public void fromTheThirdPassEverySecondOneShowsALoadedInterstitialFirst() throws Exception {
        // A reward earned in this launch lets every use pass the gate.
        PrefsUtil.putInt(app, PrefsUtil.getInt(app, 0, "launcher_count"), "mirror_permission");
        // The counter is reset and the loaded ad cleared so passes 1 and 2 see no ad. An ad is
        // loaded only before pass 3: pass 3 keeps it, and pass 4 shows it and still opens the
        // settings.
        AdClickCounter.count = 0;
        InterstitialAdManager ads = InterstitialAdManager.getInstance();
        ads.loadedAd = null;
        tapSelectTv();
        tapSelectTv();
        InterstitialAd.fillNextLoad();
        ads.load(app);
        assertEquals(Settings.ACTION_CAST_SETTINGS, tapSelectTv().getAction());
        assertTrue("the third pass keeps the ad", ads.isLoaded());
        assertEquals(Settings.ACTION_CAST_SETTINGS, tapSelectTv().getAction());
        assertFalse("the fourth showed it, then the settings opened", ads.isLoaded());
    }

    @Test
    public void afterAnEarlierRewardTheGateOffersTheRewardDialog() throws Exception {
        // With the flag set but no reward in this launch, the third tap starts nothing and shows
        // RewardDialog, whose source names the flag.
        PrefsUtil.setFlag(app, "watched_ads_for_mirror");
        tapSelectTv();
        tapSelectTv();
        assertEquals(null, tapSelectTv());
        RewardDialog dialog = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RewardDialog) dialog = (RewardDialog) f;
        }
        assertNotNull(dialog);
        assertEquals("watched_ads_for_mirror", dialog.source);
    }
}
