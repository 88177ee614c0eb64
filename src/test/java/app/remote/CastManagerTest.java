package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.MediaControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import model.MediaItem;

/** The cast core: what a TV is told for a local file, served by the app's local server. */
@RunWith(RobolectricTestRunner.class)
public class CastManagerTest {
    private Application app;
    private ConnectableDevice tv;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        CastManager.getInstance().release();
        CastSession.device = null;
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, "Living Room TV@127.0.0.1");
        DiscoveryManager.init(app);
        DiscoveryManager.getInstance().start();
        idle();
        tv = DiscoveryManager.getInstance().getAllDevices().values().iterator().next();
    }

    @After
    public void tearDown() {
        CastManager.getInstance().release();
        System.clearProperty(DiscoveryManager.DEVICES_PROPERTY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void connect() {
        tv.addListener(CastSession.getInstance().connectionListener);
        tv.connect();
        idle();
    }

    @Test
    public void localVideoIsPlayedFromTheLocalServer() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
        File file = new File(dir, "My clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not really a video".getBytes(StandardCharsets.UTF_8));
        }
        connect();
        MediaItem item = new MediaItem();
        item.name = "My clip.mp4";
        item.path = file.getAbsolutePath();
        item.mimeType = "video/mp4";
        boolean[] told = new boolean[2];
        CastManager manager = CastManager.getInstance();
        manager.type = 2;
        manager.castVideo(app, item, new CastManager.Listener() {
            @Override
            public void onSuccess() {
                told[0] = true;
            }

            @Override
            public void onFailure() {
                told[1] = true;
            }
        });
        idle();

        assertTrue(told[0]);
        assertFalse(told[1]);
        assertEquals("http://127.0.0.1:6868/Movies/My%20clip.mp4", tv.mediaUrl);
        assertEquals("video/mp4", tv.mimeType);
        assertEquals("My clip.mp4", tv.title);
        assertEquals(MediaControl.PlayStateStatus.Playing, tv.playState);
        assertSame(item, manager.currentItem);
        assertTrue(manager.isCasting());

        // The TV fetches that URL from the app's local server, which the connect started
        HttpURLConnection connection = (HttpURLConnection) new URL(tv.mediaUrl).openConnection();
        try (InputStream in = connection.getInputStream()) {
            assertEquals("not really a video", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void nothingIsCastWithoutATv() {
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
        idle();
        assertTrue(failed[0]);
        assertTrue(tv.commands.isEmpty());
    }
}
