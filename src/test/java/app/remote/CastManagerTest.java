/*
 * Checks that playMedia reports failure, and sends the discovered device no commands, when no TV
 * is connected.
 */
package app.remote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.beldezo.chromecast.remotecontrol.ui.fragment.CastTabTest;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.MediaItem;

/** The cast core: with no TV connected, nothing is cast. */
@RunWith(RobolectricTestRunner.class)
public class CastManagerTest {
    private Application app;
    private ConnectableDevice tv;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // release and the null device reset the process-wide cast state that an earlier test may
        // have left behind.
        CastManager.getInstance().release();
        CastSession.device = null;
        tv = CastTabTest.discover("Living Room TV@127.0.0.1");
    }

    @After
    public void tearDown() {
        CastManager.getInstance().release();
        // Clears the device-list property so a later test does not discover this device.
        System.clearProperty(DiscoveryManager.DEVICES_PROPERTY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nothingIsCastWithoutATv() {
        // A one-element array lets the anonymous listener record the call, since captured locals
        // must be effectively final.
        boolean[] failed = new boolean[1];
        CastManager.getInstance().playMedia(app, new MediaItem(), new CastManager.Listener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                failed[0] = true;
            }
        });
        // Drains the main looper in case the failure is posted there rather than called inline.
        idle();
        assertTrue(failed[0]);
        assertTrue(tv.commands.isEmpty());
    }
}
