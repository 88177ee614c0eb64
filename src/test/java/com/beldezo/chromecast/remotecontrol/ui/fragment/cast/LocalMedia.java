package com.beldezo.chromecast.remotecontrol.ui.fragment.cast;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.beldezo.chromecast.remotecontrol.ui.adapter.MainFragmentAdapter;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.StartActivity;
import com.beldezo.chromecast.remotecontrol.ui.fragment.CastFragment;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.beldezo.chromecast.remotecontrol.AppStart;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import app.remote.CastManager;
import app.remote.CastSession;
import adcount.AdClickCounter;
import app.util.Session;

/**
 * The phone of a run: media files under external storage listed in MediaStore (a provider for the
 * "media" authority that answers the three collections with the rows a test adds, newest first),
 * a TV stand-in at 127.0.0.1 on the Wi-Fi, and the main screen opened as the launcher opens it.
 */
final class LocalMedia {
    /** MediaStore's external video, image and audio collections, as rows the run adds. */
    public static final class Store extends ContentProvider {
        /**
         * Rows per collection URI string, each mapping a column name to its value. queried records
         * every URI asked for, in order.
         */
        final Map<String, List<Map<String, Object>>> rows = new HashMap<>();
        final List<Uri> queried = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Builds a cursor with exactly the requested projection; a column a row lacks comes back
         * null. A collection with no rows gives an empty cursor. Rows come in insertion order, and
         * selection, args and sortOrder are ignored.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            queried.add(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows.getOrDefault(uri.toString(), new ArrayList<>())) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * The provider is read-only: getType and insert return null, and delete and update report
         * zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each LocalMedia builds and registers its own Store under the media authority.
     */
    final Store store = Robolectric.buildContentProvider(Store.class).create(MediaStore.AUTHORITY).get();
    ConnectableDevice tv;
    MainActivity main;
    CastFragment cast;
    /**
     * The last _ID handed out. It starts at 0, so the first row gets 1.
     */
    private int id;

    /** A file under external storage, listed in the collection with the given columns. */
    File add(Uri collection, String path, String mimeType, Object... columns) throws IOException {
        // Missing parent folders are created. The content is "content of " plus the path, which
        // LocalCastTest compares with what the server sends.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + path).getBytes(StandardCharsets.UTF_8));
        }
        Map<String, Object> row = new HashMap<>();
        // Every row gets _ID, DATA as the absolute path and MIME_TYPE before the extra columns.
        row.put(MediaStore.MediaColumns._ID, ++id);
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // columns come in name-value pairs, so "duration", 60000 stores duration = 60000. An odd
        // count throws ArrayIndexOutOfBoundsException on the missing value, and a non-String name
        // throws ClassCastException.
        for (int i = 0; i < columns.length; i += 2) row.put((String) columns[i], columns[i + 1]);
        store.rows.computeIfAbsent(collection.toString(), k -> new ArrayList<>()).add(row);
        return file;
    }

    void grant(String permission) {
        // Grants on the application's shadow, so the app's permission checks see it as granted.
        shadowOf(app).grantPermissions(permission);
    }

    /** The TV of the Wi-Fi (the stand-in at 127.0.0.1), connected as the connect dialog does it. */
    void connectTv() throws Exception {
        discoverTv();
        // The listener is added before connect so CastSession receives the connection event.
        tv.addListener(CastSession.getInstance().connectionListener);
        tv.connect();
        idle();
    }

    /** The TV of the Wi-Fi (the stand-in at 127.0.0.1), found but not connected. */
    void discoverTv() throws Exception {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // getByName parses a literal IP without a name lookup.
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // The property is set before init and start so discovery lists this one device.
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, "Living Room TV@127.0.0.1");
        DiscoveryManager.init(app);
        DiscoveryManager.getInstance().start();
        idle();
        // The first device of the map; NoSuchElementException if none was found.
        tv = DiscoveryManager.getInstance().getAllDevices().values().iterator().next();
    }

    /** The launcher's start, then the main screen, which opens on the Cast tab. */
    void openCastTab() {
        // StartActivity is only created, with an ACTION_MAIN intent. The main screen is then built
        // on its own with a plain intent.
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN)).create();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Index 1 of the adapter's list is the Cast page.
        cast = (CastFragment) ((MainFragmentAdapter) main.viewPager.getAdapter()).fragments.get(1);
    }

    /** Taps one of the Cast tab's Video / Photo / Music tabs. */
    void tapTab(int id) {
        cast.requireView().findViewById(id).performClick();
        // Gives 1500 ms of looper time to the delayed work of the page switch.
        idleFor(1500);
    }

    /** Taps a row of a list, past the lists' tap guards. */
    void tap(RecyclerView list, int position) {
        // Idles 600 ms first and zeroes Session.lastTickTime so the guards let the click through,
        // then 1500 ms for the cast to go out. findViewHolderForAdapterPosition returns null for a
        // row that is not laid out, and the click then throws NullPointerException.
        idleFor(600);
        Session.lastTickTime = 0;
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(1500);
    }

    /** Lets the main thread and the cast executor run until the condition holds (or 5 s pass). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        AppStart.waitFor(condition);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Puts back the process-wide state a run changed, as a fresh process has it. */
    void release() {
        // Resets the tap-guard time and the ad counter, releases CastManager and empties its
        // photo, folder and music lists, then clears the discovery property.
        Session.lastTickTime = 0;
        AdClickCounter.count = 0;
        CastManager.getInstance().release();
        CastManager.getInstance().photos.clear();
        CastManager.getInstance().folders.clear();
        CastManager.getInstance().musicList.clear();
        System.clearProperty(DiscoveryManager.DEVICES_PROPERTY);
    }

    /**
     * Read permissions for each media kind, passed to grant.
     */
    static final String VIDEO = Manifest.permission.READ_MEDIA_VIDEO;
    static final String IMAGES = Manifest.permission.READ_MEDIA_IMAGES;
    static final String AUDIO = Manifest.permission.READ_MEDIA_AUDIO;
}
