/*
 * Checks the Cast tab of the main screen against a TV found through DiscoveryManager, whose device
 * list comes from a system property in the form name@address. discover sets that property and runs
 * discovery. cast points the Wi-Fi at loopback, connects the TV through CastSession's listener,
 * waits for CastManager's local server and plays a MediaItem. openMain and tap then drive the tab,
 * idling the main looper so posted work has run before each assertion. The asserts read the
 * ConnectableDevice's fields (playState, position, mediaUrl, commands) to see what the tab sent.
 * CastManager and the property are process-wide, so setUp and tearDown reset them around every
 * test.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.MediaControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

import app.remote.CastManager;
import app.remote.CastSession;
import model.MediaItem;

/** J7: the Cast tab's shortcuts and search open the browser; its control bar drives the TV. */
@RunWith(RobolectricTestRunner.class)
public class CastTabTest {
    /**
     * The TV discovered in setUp. Tests that never call cast leave it found but not connected.
     */
    private ConnectableDevice tv;

    @Before
    public void setUp() {
        // The release also happens before discovery, and the session's device is cleared, so a
        // cast left by an earlier test class cannot carry into this one.
        CastManager.getInstance().release();
        CastSession.device = null;
        tv = discover("TV@127.0.0.1");
    }

    @After
    public void tearDown() {
        CastManager.getInstance().release();
        System.clearProperty(DiscoveryManager.DEVICES_PROPERTY);
    }

    /** The one TV the stand-in finds for this setting. */
    public static ConnectableDevice discover(String devices) {
        // The property is set before init and start so discovery finds the listed device.
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, devices);
        DiscoveryManager.init(RuntimeEnvironment.getApplication());
        DiscoveryManager.getInstance().start();
        idle();
        // Takes the first device of the map, which is the only one when one device is listed. If
        // none was found, next throws NoSuchElementException.
        return DiscoveryManager.getInstance().getAllDevices().values().iterator().next();
    }

    /**
     * Connects the TV through the cast core (on a Wi-Fi address of 127.0.0.1, so the app's local
     * server listens on loopback only, and is up before the test goes on) and casts an item of the
     * given kind to it.
     */
    public static MediaItem cast(ConnectableDevice tv, int type, String title) {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // The listener is added before connect so CastSession receives the connection event.
        tv.addListener(CastSession.getInstance().connectionListener);
        tv.connect();
        idle();
        // The server is not tied to the main looper, so this waits in wall time: up to 100 polls
        // of 20 ms (about 2 s) until the server exists and is alive. On timeout the loop just
        // ends.
        for (int i = 0; i < 100 && (CastManager.server == null || !CastManager.server.isAlive()); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt becomes an AssertionError because the method declares no checked
                // exceptions.
                throw new AssertionError(e);
            }
        }
        MediaItem item = new MediaItem();
        item.title = title;
        item.url = "http://127.0.0.1:6868/" + title;
        // The media kind is set on the shared manager before play, so the type argument decides
        // how this item is cast.
        CastManager.getInstance().type = type;
        CastManager.getInstance().play(RuntimeEnvironment.getApplication(), item, null);
        idle();
        return item;
    }

    public static MainActivity openMain() {
        // setup runs create, start and resume; the idle then runs what those posted, so the tab's
        // views already reflect the cast state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    public static CastFragment castTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CastFragment) return (CastFragment) fragment;
        }
        throw new AssertionError("no Cast tab");
    }

    /** A tap as the user makes it; the main looper then runs what it posted. */
    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs only tasks due now on the main looper; delayed ones stay queued.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shortcutOpensTheBrowserAndTheBarDrivesTheTv() {
        cast(tv, 2, "clip.mp4");
        MainActivity main = openMain();
        View tab = castTab(main).requireView();

        tap(tab, R.id.atv_you_tube);
        // The shortcut starts WebActivity with the address inside a bundle extra named "bundle",
        // under the key "uri".
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.youtube.com/", web.getBundleExtra("bundle").getString("uri"));

        assertEquals(View.VISIBLE, tab.findViewById(R.id.cl_cast_control_bar).getVisibility());
        // Play/pause on the playing TV must pause it. For this item, aiv_bar_btn1 moves 10 s
        // forward: 5 000 ms becomes 15 000 ms. Duration is set to 600 000 so the jump stays inside
        // the media.
        tap(tab, R.id.aiv_bar_play_pause);
        assertEquals(MediaControl.PlayStateStatus.Paused, tv.playState);
        tv.duration = 600_000;
        tv.position = 5_000;
        tap(tab, R.id.aiv_bar_btn1);
        assertEquals(15_000, tv.position);
    }

    @Test
    public void webVideoBarForwardSkipsTenSeconds() {
        cast(tv, 4, "web.mp4");
        MainActivity main = openMain();
        tv.duration = 600_000;
        tv.position = 5_000;
        tap(castTab(main).requireView(), R.id.aiv_bar_btn1);
        assertEquals(15_000, tv.position);
    }

    @Test
    public void searchOpensTypedAddressOrGoogleSearch() {
        MainActivity main = openMain();
        CastFragment tab = castTab(main);
        // onEditorAction with IME_ACTION_GO runs the same path as pressing Go on the keyboard.
        // Text without a scheme becomes a search URL with the space encoded as %20, and the field
        // is emptied.
        tab.mWebSearch.setText("cast tv");
        tab.mWebSearch.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
        assertEquals("https://www.google.com/search?q=cast%20tv",
                shadowOf(main).getNextStartedActivity().getBundleExtra("bundle").getString("uri"));
        assertEquals("", tab.mWebSearch.getText().toString());

        // Text that starts with a scheme, even in capitals, opens exactly as typed, space
        // included.
        tab.mWebSearch.setText("HTTPS://example.org/a b");
        tab.mWebSearch.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("HTTPS://example.org/a b",
                shadowOf(main).getNextStartedActivity().getBundleExtra("bundle").getString("uri"));
    }

    @Test
    public void withoutTvTheBarIsHiddenAndConnectOpensTheSearch() {
        MainActivity main = openMain();
        CastFragment tab = castTab(main);
        // setUp discovers the TV but never connects it, so the bar is GONE and the connect icon
        // adds a child fragment tagged "search".
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.cl_cast_control_bar).getVisibility());
        tap(tab.requireView(), R.id.iv_cast_connect);
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag("search"));
    }

    @Test
    public void photoBarNextWrapsToTheFirstPhoto() {
        MediaItem first = new MediaItem();
        first.title = "a.jpg";
        first.url = "http://127.0.0.1:6868/a.jpg";
        MediaItem last = cast(tv, 1, "b.jpg");
        // The playlist is rebuilt with the cast photo last, so next must wrap to index 0. first
        // was never cast itself, so the TV can only hold its URL through that wrap.
        CastManager.getInstance().playlist.clear();
        CastManager.getInstance().playlist.add(first);
        CastManager.getInstance().playlist.add(last);
        MainActivity main = openMain();
        tap(castTab(main).requireView(), R.id.aiv_bar_btn1);
        assertEquals(first.url, tv.mediaUrl);
        assertEquals(first, CastManager.getInstance().currentItem);
    }

    @Test
    public void finishedVideoIsPlayedAgainByPlayPause() {
        cast(tv, 2, "clip.mp4");
        MainActivity main = openMain();
        // Setting Finished on the device and idling lets the tab see the change. Play/pause must
        // then launch the media again, adding one playMedia command, and leave it Playing.
        tv.setPlayState(MediaControl.PlayStateStatus.Finished);
        idle();
        int launches = launches(tv);
        tap(castTab(main).requireView(), R.id.aiv_bar_play_pause);
        assertEquals(launches + 1, launches(tv));
        assertEquals(MediaControl.PlayStateStatus.Playing, tv.playState);
    }

    /**
     * Counts recorded commands that start with playMedia, that is, media launches.
     */
    private static int launches(ConnectableDevice tv) {
        int n = 0;
        for (String command : tv.commands) if (command.startsWith("playMedia")) n++;
        return n;
    }
}
