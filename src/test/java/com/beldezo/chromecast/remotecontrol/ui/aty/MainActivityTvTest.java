/*
 * Drives MainActivity under Robolectric against a connected TV and checks how Wi-Fi loss and
 * return, the volume keys and the photo slideshow reach the device. setUp connects the TV through
 * CastSession's listener and puts a connected Wi-Fi state in place before the activity is built,
 * and tearDown undoes both along with the shared CastManager state, so later tests in the same JVM
 * start clean. Work posted to the main looper runs only when idle() is called, so each action that
 * posts there is followed by it.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.beldezo.chromecast.remotecontrol.R;

import com.beldezo.chromecast.remotecontrol.ui.fragment.CastTabTest;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import app.remote.CastManager;
import app.remote.CastSession;
import app.util.Session;
import model.MediaItem;

/** J2's TV parts of the main screen: Wi-Fi changes, volume keys and the photo slideshow. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTvTest {
    private Application app;
    /**
     * The device every test inspects: its connection state, volume, last media URL and command log
     * show what the activity sent it.
     */
    private ConnectableDevice tv;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // CastManager and CastSession keep static state between tests, so releasing the manager
        // and clearing the session's device first stops a TV from an earlier test counting as
        // connected.
        CastManager.getInstance().release();
        CastSession.device = null;
        tv = CastTabTest.discover("Living Room TV@127.0.0.1");
        // The listener is added before connect() so CastSession hears about the connection, and
        // idle() then runs the callbacks that were posted.
        tv.addListener(CastSession.getInstance().connectionListener);
        tv.connect();
        idle();
        // The system delivers the current Wi-Fi state to a receiver when it registers
        app.sendStickyBroadcast(wifi(NetworkInfo.State.CONNECTED));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Removing the sticky intent keeps receivers registered by later tests from getting a
        // connected Wi-Fi state.
        app.removeStickyBroadcast(wifi(NetworkInfo.State.CONNECTED));
        CastManager.getInstance().release();
        System.clearProperty(DiscoveryManager.DEVICES_PROPERTY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent wifi(NetworkInfo.State state) {
        // The detailed state follows the simple one: CONNECTED maps to CONNECTED and anything else
        // to DISCONNECTED, with type TYPE_WIFI, subtype 0 and the network marked available.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        return new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info);
    }

    @Test
    public void wifiLossDropsTheTvAndItsReturnReconnectsIt() {
        View connectIcon = controller.get().findViewById(R.id.iv_cast_connect);
        assertTrue(connectIcon.isSelected());

        // Losing Wi-Fi must disconnect the device, clear the session and unselect the icon, and
        // its return must restore all three without the test calling connect().
        app.sendBroadcast(wifi(NetworkInfo.State.DISCONNECTED));
        idle();
        assertFalse(tv.isConnected());
        assertFalse(CastSession.isConnected());
        assertFalse(connectIcon.isSelected());

        app.sendBroadcast(wifi(NetworkInfo.State.CONNECTED));
        idle();
        assertTrue(tv.isConnected());
        assertTrue(CastSession.isConnected());
        assertTrue(connectIcon.isSelected());
    }

    @Test
    public void volumeKeysStepTheTvVolume() {
        // With type 2 and minRatio 0.5, one up press must give 0.51 and two down presses then
        // 0.49, so each press moves the volume by 0.01 (0.51 − 2 × 0.01 = 0.49).
        CastManager.getInstance().type = 2;
        Session.minRatio = 0.5f;
        MainActivity activity = controller.get();

        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(0.51f, tv.volume, 0.0001f);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0.49f, tv.volume, 0.0001f);
    }

    @Test
    public void slideshowShowsTheNextPhotoAfterFiveSeconds() throws Exception {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        CastManager manager = CastManager.getInstance();
        manager.type = 1;
        manager.playlist.clear();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            MediaItem photo = new MediaItem();
            photo.name = name;
            photo.path = new File(dcim, name).getAbsolutePath();
            photo.mimeType = "image/jpeg";
            manager.playlist.add(photo);
        }
        manager.currentItem = manager.playlist.get(0);
        manager.playing = true;

        controller.get().startAutoPlay();
        String expected = CastManager.getServerUrl(app) + "/DCIM/b.jpg";
        // Polls every 100 ms for up to 10 s, idling the main looper on each pass, and stops as
        // soon as both the TV's URL and the current item show the second photo; if time runs out,
        // the assertions below report what was reached.
        long end = System.currentTimeMillis() + 10_000;
        // the TV is told on the timer's thread; the current item follows on the main thread
        while ((!expected.equals(tv.mediaUrl) || manager.currentItem != manager.playlist.get(1))
                && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(expected, tv.mediaUrl);
        assertTrue(tv.commands.contains("displayImage " + expected));
        assertEquals(manager.playlist.get(1), manager.currentItem);
    }
}
