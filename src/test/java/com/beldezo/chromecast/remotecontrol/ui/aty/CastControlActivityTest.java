/*
 * Robolectric tests of the remote-control screen against discovered test devices whose state
 * fields (position, duration, volume, play state) the tests set and read. openRemote reaches the
 * screen as a user would, through the Cast tab's control bar. Each test then tears down the
 * activity, the cast state, Session.minRatio and the device property.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import static com.beldezo.chromecast.remotecontrol.ui.fragment.CastTabTest.cast;
import static com.beldezo.chromecast.remotecontrol.ui.fragment.CastTabTest.castTab;
import static com.beldezo.chromecast.remotecontrol.ui.fragment.CastTabTest.discover;
import static com.beldezo.chromecast.remotecontrol.ui.fragment.CastTabTest.idle;
import static com.beldezo.chromecast.remotecontrol.ui.fragment.CastTabTest.openMain;
import static com.beldezo.chromecast.remotecontrol.ui.fragment.CastTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.beldezo.chromecast.remotecontrol.R;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.MediaControl;
import com.roku.ecp.EcpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.TimeZone;

import app.remote.CastManager;
import app.remote.CastSession;
import app.util.Session;

/** J8: the remote-control screen, opened from the Cast tab's control bar. */
@RunWith(RobolectricTestRunner.class)
public class CastControlActivityTest {
    private ActivityController<CastControlActivity> controller;
    /**
     * Saved so tearDown can restore the process-wide Session.minRatio, which one test changes.
     */
    private final float volume = Session.minRatio;

    @Before
    public void setUp() {
        CastManager.getInstance().release();
        CastSession.device = null;
    }

    @After
    public void tearDown() {
        // controller is null when a test failed before openRemote built it.
        if (controller != null) controller.destroy();
        Session.minRatio = volume;
        CastManager.getInstance().release();
        System.clearProperty(DiscoveryManager.DEVICES_PROPERTY);
    }

    /** Taps the Cast tab's control bar and starts the screen it asks for. */
    private CastControlActivity openRemote() {
        MainActivity main = openMain();
        tap(castTab(main).requireView(), R.id.cl_cast_control_bar);
        // Robolectric records the intent instead of starting the activity, so the intent is read
        // back and the screen is built from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CastControlActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(CastControlActivity.class, intent).setup();
        // Idle runs the posted work so the views show the device's state before the asserts.
        idle();
        return controller.get();
    }

    @Test
    public void controlsReachTheTvAndItsTimeIsShown() {
        ConnectableDevice tv = discover("TV@127.0.0.1");
        cast(tv, 2, "clip.mp4");
        // 125000 ms shows as 02:05 and 30000 ms as 00:30.
        tv.duration = 125_000;
        tv.position = 30_000;
        CastControlActivity remote = openRemote();
        View root = remote.getWindow().getDecorView();
        assertEquals("clip.mp4", remote.mCastingName.getText().toString());
        assertEquals("02:05", remote.mDuration.getText().toString());
        assertEquals("00:30", remote.mSchedule.getText().toString());
        // The progress bar works in milliseconds: its progress equals the position.
        assertEquals(30_000, remote.mProgressBar.getProgress());

        tap(root, R.id.aiv_control_play_pause);
        assertEquals(MediaControl.PlayStateStatus.Paused, tv.playState);
        tap(root, R.id.aiv_control_play_pause);
        assertEquals(MediaControl.PlayStateStatus.Playing, tv.playState);

        // From 0.5, vol_up10 gives 0.6, a tenth more, and a single vol_down then gives 0.59, a
        // hundredth less.
        Session.minRatio = 0.5f;
        tap(root, R.id.aiv_cast_control_vol_up10);
        assertEquals(0.6f, tv.volume, 0.001f);
        tap(root, R.id.aiv_cast_control_vol_down);
        assertEquals(0.59f, tv.volume, 0.001f);

        // Forward moves 10 s, from 30000 to 40000 ms; rewind moves back by the same amount.
        tap(root, R.id.aiv_cast_control_forward);
        assertEquals(40_000, tv.position);
        tap(root, R.id.aiv_cast_control_rewind);
        assertEquals(30_000, tv.position);
        // Moving the device on by a second, then advancing 500 ms, shows the screen re-reads the
        // position on a timer.
        tv.position = 31_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("00:31", remote.mSchedule.getText().toString());

        // Power disconnects the device and finishes the screen.
        tap(root, R.id.aiv_cast_control_power);
        assertFalse(tv.isConnected());
        assertTrue(remote.isFinishing());
    }

    @Test
    public void rokuStatusIsReadFromItsMediaPlayerQuery() throws Exception {
        ConnectableDevice roku = discover("Roku@127.0.0.1#Roku");
        cast(roku, 2, "clip.mp4");
        roku.duration = 200_000;
        roku.position = 65_000;
        // EcpServer serves this device's status; begin starts it, and finally stops it even if an
        // assert fails.
        EcpServer ecp = new EcpServer(roku).begin();
        try {
            CastControlActivity remote = openRemote();
            // The query goes over the network, so the loop polls up to 100 times 50 ms for the
            // duration to become 03:20 (200000 ms).
            for (int i = 0; i < 100 && !"03:20".contentEquals(remote.mDuration.getText()); i++) {
                Thread.sleep(50);
                idle();
            }
            assertEquals("03:20", remote.mDuration.getText().toString());
            // 65000 ms shows as 01:05.
            assertEquals("01:05", remote.mSchedule.getText().toString());
            assertEquals(65_000, remote.mProgressBar.getProgress());
        } finally {
            ecp.stop();
        }
    }

    @Test
    public void itemDurationIsShownAlikeInAHalfHourTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // This zone's offset includes half an hour, so a duration formatted as a clock time in the
        // default zone would come out shifted; 02:05 must still appear.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // a Roku whose media-player query goes unanswered leaves the item's own duration
            ConnectableDevice roku = discover("Roku@127.0.0.1#Roku");
            cast(roku, 2, "clip.mp4").duration = 125_000;
            assertEquals("02:05", openRemote().mDuration.getText().toString());
        } finally {
            // The default zone is process-wide, so it is restored even when the assert fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void rokuPollingStopsOnceTheTvIsGone() {
        ConnectableDevice roku = discover("Roku@127.0.0.1#Roku");
        cast(roku, 2, "clip.mp4");
        CastControlActivity remote = openRemote();
        // Disconnecting before a direct run of the status task leaves it no device, and it must
        // then clear pollTimer.
        CastSession.disconnect();
        // Runs on the test thread rather than waiting for the timer.
        new MediaStatusTask(remote).run();
        assertNull(remote.pollTimer);
    }
}
