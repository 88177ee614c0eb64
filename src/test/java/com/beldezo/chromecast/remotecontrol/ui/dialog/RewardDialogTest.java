/*
 * Robolectric tests reach MainActivity through the app's launch sequence, open the reward dialog
 * and press its watch-ad button. Ad loads answer no fill unless RewardedAd.fillNextLoad() was
 * called first, so each test chooses whether an ad arrives. A granted reward shows as the asking
 * feature's permission key (mirror_permission or screen_permission) equal to launcher_count, while
 * the other key stays different. One test recreates the activity while the dialog is up, to check
 * that the requesting feature survives.
 */
package com.beldezo.chromecast.remotecontrol.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.beldezo.chromecast.remotecontrol.AppStart;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prefs.PrefsUtil;

/**
 * J14: the reward dialog that the mirroring gate opens. Watching an ad that does not come ends the
 * wait; an ad that rewards stores the mirroring permission for this launch.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {

    RewardDialog openFromMirrorGate(MainActivity main) {
        // The key names the feature that asks, and the reward later sets this flag.
        main.showRewardDialog("watched_ads_for_mirror");
        return shown(main);
    }

    RewardDialog shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        // findFirst().get() throws when no RewardDialog is showing, which fails the test.
        return (RewardDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RewardDialog).findFirst().get();
    }

    MainActivity startApp() throws Exception {
        // AppStart.next steps on from the launch to the screen it opens, and the assertion
        // requires that screen to be MainActivity.
        Activity main = AppStart.next(AppStart.launch());
        assertTrue(main instanceof MainActivity);
        return (MainActivity) main;
    }

    @Test
    public void watchingWithNoAdStopsTheSpinnerAndGrantsNothing() throws Exception {
        MainActivity main = startApp();
        RewardDialog dialog = openFromMirrorGate(main);

        dialog.binding.imgRewardDialogWatchAdsBg.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the spinner stopped", dialog.animator.isRunning());
        assertNull("the dialog closed", dialog.getDialog());
        // With no fill, the spinner stops, the dialog is dismissed and mirror_permission is not
        // set to the current launch.
        assertNotEquals(PrefsUtil.getInt(main, 0, "launcher_count"), PrefsUtil.getInt(main, 0, "mirror_permission"));
    }

    @Test
    public void anAdThatRewardsGrantsMirroringForThisLaunch() throws Exception {
        MainActivity main = startApp();
        RewardDialog dialog = openFromMirrorGate(main);
        // This is called after the dialog is open but before the click, so the load the click
        // starts gets the ad.
        RewardedAd.fillNextLoad();

        dialog.binding.imgRewardDialogWatchAdsBg.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.animator.isRunning());
        assertEquals(PrefsUtil.getInt(main, 0, "launcher_count"), PrefsUtil.getInt(main, 0, "mirror_permission"));
        assertTrue(PrefsUtil.getFlag(main, "watched_ads_for_mirror"));
        // Only the asking feature is granted, so screen_permission stays unset for this launch.
        assertNotEquals(PrefsUtil.getInt(main, 0, "launcher_count"), PrefsUtil.getInt(main, 0, "screen_permission"));
    }

    @Test
    public void aDialogRecreatedWithTheScreenStillGrantsTheFeatureThatAskedForIt() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, startApp().getIntent()).setup();
        screen.get().showRewardDialog("watched_ads_for_screen");
        shown(screen.get());
        // recreate() rebuilds the activity, and the dialog comes back from saved state. It must
        // still know that the screen feature asked for it.
        MainActivity main = screen.recreate().get();
        RewardDialog dialog = shown(main);
        RewardedAd.fillNextLoad();

        dialog.binding.imgRewardDialogWatchAdsBg.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PrefsUtil.getInt(main, 0, "launcher_count"), PrefsUtil.getInt(main, 0, "screen_permission"));
        assertNotEquals(PrefsUtil.getInt(main, 0, "launcher_count"), PrefsUtil.getInt(main, 0, "mirror_permission"));
    }
}
