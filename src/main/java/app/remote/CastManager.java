/*
 * Holds the one cast state that the pages share, and turns a media item into a play request for
 * the connected TV. Callers get the shared instance, set type, then call play or one of its
 * aliases. play builds a MediaInfo from the item and has the TV either display it as an image or
 * play it. MediaLaunchListener later stores the launch in CastSession and sets currentItem. stop,
 * disconnect and release each undo more than the one before; release also stops the local file
 * server. The connection itself lives in CastSession's static fields, which this class only reads
 * and clears.
 */
package app.remote;

import android.content.Context;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.connectsdk.core.MediaInfo;

import java.util.ArrayList;

import cast.MediaLaunchListener;
import fi.iki.elonen.SimpleWebServer;
import model.MediaFolder;
import model.MediaItem;

/**
 * What is being cast: the media kind (type: 1 photo, 2 video, 3 music, 4 web), the current item,
 * the photo slideshow (playlist, playing) and the scanned lists the pages share. Items are sent to
 * the connected TV (CastSession); a local file is given to the TV as a URL on the app's local HTTP
 * server (port 6868, serving external storage on the Wi-Fi address).
 */
public final class CastManager {
    public static final int SERVER_PORT = 6868;

    /**
     * Created lazily by getInstance under the class lock, so every page sees the same lists and
     * flags.
     */
    private static CastManager instance;

    /** The local file server, started by task.dispatch.MultiTaskRunnable case 2. */
    public static SimpleWebServer server;

    /**
     * play and buildMediaInfo read this when they are called, so it must be set before an item is
     * sent. Only 1 and 3 change what happens; any other value is handled like video.
     */
    public int type;
    /**
     * Set only after the TV accepts an item, by MediaLaunchListener, and cleared by stop and
     * disconnect; isCasting needs it to be non-null.
     */
    public MediaItem currentItem;
    /** Photo slideshow running. */
    public boolean playing;
    /**
     * These lists are final and shared, so callers fill and clear them in place instead of
     * replacing them.
     */
    public final ArrayList<MediaItem> playlist = new ArrayList<>();
    public final ArrayList<MediaItem> photos = new ArrayList<>();
    public final ArrayList<MediaFolder> folders = new ArrayList<>();
    public final ArrayList<String> albumNames = new ArrayList<>();
    public final ArrayList<MediaItem> musicList = new ArrayList<>();

    /** Told whether the TV took the item. */
    public interface Listener {
        void onSuccess();

        void onFailure();
    }

    private CastManager() {
    }

    /**
     * The method is synchronized so that two threads calling it for the first time cannot create
     * two managers with separate lists.
     */
    public static synchronized CastManager getInstance() {
        if (instance == null) {
            instance = new CastManager();
        }
        return instance;
    }

    public static CastManager instance() {
        return getInstance();
    }

    public static boolean isConnected() {
        return CastSession.isConnected();
    }

    /**
     * This is true only when the TV is connected, holds a launch, and this manager knows which
     * item it is. stop and disconnect both clear the item, so either one makes this false.
     */
    public boolean isCasting() {
        return CastSession.isActive() && currentItem != null;
    }

    public boolean isActive() {
        return isCasting();
    }

    public boolean hasActiveSession() {
        return isCasting();
    }

    /**
     * castPhoto, castVideo, playItem and playMedia all just call play. The choice between image
     * and playback still comes from type, not from which of them is called.
     */
    public void castPhoto(Context context, MediaItem item, Listener listener) {
        play(context, item, listener);
    }

    public void castVideo(Context context, MediaItem item, Listener listener) {
        play(context, item, listener);
    }

    public void playItem(Context context, MediaItem item, Listener listener) {
        play(context, item, listener);
    }

    public void playMedia(Context context, MediaItem item, Listener listener) {
        play(context, item, listener);
    }

    /** Sends the item to the TV: a photo is displayed, anything else is played. */
    public void play(Context context, MediaItem item, Listener listener) {
        // Failure is reported at once, without contacting the TV, when no device is connected,
        // when the device gave no MediaPlayer capability, or when there is no item.
        if (!CastSession.isConnected() || CastSession.mediaPlayer == null || item == null) {
            if (listener != null) listener.onFailure();
            return;
        }
        // The caller's listener hears back only when the TV answers, and currentItem changes only
        // if the TV accepts.
        MediaInfo info = buildMediaInfo(context, item);
        MediaLaunchListener launchListener = new MediaLaunchListener(this, item, listener);
        // Only type 1 goes to displayImage. Types 2, 3, 4 and any other value go to playMedia.
        if (type == 1) {
            CastSession.mediaPlayer.displayImage(info, launchListener);
        } else {
            CastSession.mediaPlayer.playMedia(info, false, launchListener);
        }
    }

    /** Stops what the TV plays and closes its launch. */
    public void stop() {
        // Each part is checked on its own, because stop can run after the TV has dropped and clear
        // has already nulled them. The TV's answers are ignored, since null listeners are passed.
        if (CastSession.mediaControl != null) {
            CastSession.mediaControl.stop(null);
        }
        if (CastSession.launchObject != null && CastSession.launchObject.launchSession != null) {
            CastSession.launchObject.launchSession.close(null);
        }
        // Cleared even when there was no session to close, so isActive and isCasting become false
        // at once.
        CastSession.launchObject = null;
        currentItem = null;
    }

    /** Ends the cast and drops the TV. */
    public void disconnect() {
        // Unlike stop, this also clears the slideshow flag. It does not ask the TV to stop the
        // media; CastSession.disconnect only drops the launch object.
        playing = false;
        currentItem = null;
        CastSession.disconnect();
    }

    /** Ends the cast, drops the TV and stops the local file server. */
    public void release() {
        // server is static, so stopping it here affects every user of the manager. Setting it to
        // null makes a second release skip the stop.
        disconnect();
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * What the TV is told for an item: a web video by its own address, a local file by its address
     * on the local server (its path below external storage).
     */
    public static MediaInfo buildMediaInfo(Context context, MediaItem item) {
        String url;
        // A non-empty url wins, so web videos pass straight through and only local files go
        // through the server.
        if (!TextUtils.isEmpty(item.url)) {
            url = item.url;
        } else {
            url = getServerUrl(context) + toServerPath(item.path);
        }
        String mimeType = item.mimeType;
        // A missing MIME type is guessed from the shared type, not from the file. Type 1 gives
        // image/jpeg, type 3 gives audio/mpeg, and every other type, 4 included, gives video/mp4.
        if (TextUtils.isEmpty(mimeType)) {
            int kind = getInstance().type;
            mimeType = kind == 1 ? "image/jpeg" : kind == 3 ? "audio/mpeg" : "video/mp4";
        }
        // The title falls back to the file name when it is empty. The description and icon are
        // passed as they are, even when they are null.
        String title = !TextUtils.isEmpty(item.title) ? item.title : item.name;
        return new MediaInfo.Builder(url, mimeType)
                .setTitle(title)
                .setDescription(item.singer)
                .setIcon(item.thumbUrl)
                .build();
    }

    /** "http://<Wi-Fi address>:6868", where the local server listens. */
    public static String getServerUrl(Context context) {
        return "http://" + getWifiAddress(context) + ":" + SERVER_PORT;
    }

    public static String getWifiAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo;
        // Formatter.formatIpAddress turns the IPv4 int into dotted form. Without a WifiManager or
        // connection info, the host part of getServerUrl is empty.
        if (wifiManager != null && (connectionInfo = wifiManager.getConnectionInfo()) != null) {
            return Formatter.formatIpAddress(connectionInfo.getIpAddress());
        }
        return "";
    }

    /** The server serves external storage: "/storage/.../0/DCIM/a b.jpg" becomes "/DCIM/a%20b.jpg". */
    static String toServerPath(String path) {
        // Only the external storage prefix is cut off; a path anywhere else is kept whole.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String relative = path == null ? "" : path;
        if (relative.startsWith(root)) {
            relative = relative.substring(root.length());
        }
        StringBuilder builder = new StringBuilder();
        // Splitting on '/' and skipping empty segments drops leading, trailing and doubled
        // slashes. Each segment is percent-encoded by Uri.encode, so spaces and '#' cannot break
        // the URL, and the '/' separators are added back unencoded. A null path gives an empty
        // string.
        for (String segment : relative.split("/")) {
            if (segment.isEmpty()) continue;
            builder.append('/').append(Uri.encode(segment));
        }
        return builder.toString();
    }
}
