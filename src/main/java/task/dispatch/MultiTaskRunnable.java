/*
 * Runs one of many deferred calls chosen by an action code, most of them a single static call on
 * the stored object. Code 2 is the substantial one. It reads the device's Wi-Fi IPv4 address and
 * builds a command-line style argument array, then parses it into a host, port, root directories
 * and an option map. It offers those options to any web-server plugins found through
 * ServiceLoader. Finally it starts a SimpleWebServer over external storage, kept in the shared
 * static CastManager.server. Each later run of code 2 stops and replaces that shared server, so
 * only the newest one is kept.
 */
package task.dispatch;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.applovin.impl.sdk.j_2;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.inmobi.media.a1_2;
import com.inmobi.media.hd_2;
import com.inmobi.media.m1;
import com.inmobi.media.w7_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.b_2;
import com.vungle.ads.b_2$b;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ServiceLoader;

import ads.AdManager;
import app.consent.ConsentHandler;
import events.ConsentEvent;
import android.text.format.Formatter;

import app.remote.CastManager;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.SimpleWebServer;
import fi.iki.elonen.WebServerPlugin;
import fi.iki.elonen.WebServerPluginInfo;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Stored object; its type must suit the action code (a Context for code 2), or the cast in
     * run() throws ClassCastException.
     */
    public final Object target;
    // selects which deferred call run() performs
    public final int action;

    public MultiTaskRunnable(Object object, int i) {
        this.action = i;
        this.target = object;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object object = this.target;
        switch (i) {
            case 0:
                WebView event = (WebView) object;
                com.applovin.impl.adview.a_2.d(event);
                return;
            case 1:
                j_2 event2 = (j_2) object;
                j_2.k(event2);
                return;
            case 2: {
                Context context = (Context) object;
                // The application context is used so the system service is not tied to a
                // short-lived Activity context.
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
                WifiInfo connectionInfo;
                String ipAddress;
                // The assignment inside the condition reads connection info only when the manager
                // exists; if either is null, the address is left empty.
                if (wifiManager != null && (connectionInfo = wifiManager.getConnectionInfo()) != null) {
                    // Formatter turns the int address into dotted form in little-endian byte
                    // order, so 0x0100A8C0 becomes 192.168.0.1.
                    ipAddress = Formatter.formatIpAddress(connectionInfo.getIpAddress());
                } else {
                    ipAddress = "";
                }
                // command-line style options for the embedded web server
                String[] args = {"--host", ipAddress, "--port", "6868", "--dir",
                        Environment.getExternalStorageDirectory().getAbsolutePath()};
                // A server started before (on an older Wi-Fi address) is stopped and dropped
                if (CastManager.server != null) { CastManager.server.stop(); CastManager.server = null; }
                // The parsing below fills these; the defaults (port 8080, no host, no CORS, not
                // quiet) apply only to options the array leaves out.
                ArrayList<File> rootDirs = new ArrayList<>();
                HashMap<String, String> options = new HashMap<>();
                String host = null;
                String cors = null;
                boolean quiet = false;
                int port = 8080;
                // Walks every slot, values included, and each flag reads its value from the
                // following slot. With this array, host becomes the Wi-Fi address, port becomes
                // 6868 and the only root is the external storage path.
                for (int index = 0; index < 6; index++) {
                    if ("-h".equalsIgnoreCase(args[index]) || "--host".equalsIgnoreCase(args[index])) {
                        host = args[index + 1];
                    } else if ("-p".equalsIgnoreCase(args[index]) || "--port".equalsIgnoreCase(args[index])) {
                        // parseInt throws NumberFormatException for a non-numeric value; the fixed
                        // "6868" parses to 6868.
                        port = Integer.parseInt(args[index + 1]);
                    } else if ("-q".equalsIgnoreCase(args[index]) || "--quiet".equalsIgnoreCase(args[index])) {
                        quiet = true;
                    } else if ("-d".equalsIgnoreCase(args[index]) || "--dir".equalsIgnoreCase(args[index])) {
                        rootDirs.add(new File(args[index + 1]).getAbsoluteFile());
                    } else if (args[index].startsWith("--cors")) {
                        int equalsIndex = args[index].indexOf('=');
                        if (equalsIndex > 0) {
                            cors = args[index].substring(equalsIndex + 1);
                        } else {
                            cors = "*";
                        }
                    } else if ("--licence".equalsIgnoreCase(args[index])) {
                        System.out.println("\n"); // the library keeps its licence text private
                    } else if (args[index].startsWith("-X:")) {
                        int equalsIndex = args[index].indexOf('=');
                        if (equalsIndex > 0) {
                            String optionName = args[index].substring(0, equalsIndex);
                            String option = args[index];
                            options.put(optionName, option.substring(equalsIndex + 1, option.length()));
                        }
                    }
                }
                // Guarantees at least one root directory, falling back to the process working
                // directory.
                if (rootDirs.isEmpty()) {
                    rootDirs.add(new File(".").getAbsoluteFile());
                }
                options.put("host", host);
                options.put("port", "" + port);
                options.put("quiet", String.valueOf(quiet));
                // Joins the canonical root paths with ':', so roots /a and /b give home "/a:/b".
                StringBuilder builder = new StringBuilder();
                for (File file : rootDirs) {
                    if (builder.length() > 0) {
                        builder.append(":");
                    }
                    try {
                        builder.append(file.getCanonicalPath());
                    } catch (IOException ignored) {
                        // a directory whose path can't be resolved is left out
                    }
                }
                options.put("home", builder.toString());
                // ServiceLoader instantiates each provider registered under META-INF/services for
                // this interface.
                for (WebServerPluginInfo pluginInfo : ServiceLoader.load(WebServerPluginInfo.class)) {
                    for (String mimeType : pluginInfo.getMimeTypes()) {
                        String[] indexFiles = pluginInfo.getIndexFilesForMimeType(mimeType);
                        if (!quiet) {
                            PrintStream out = System.out;
                            out.print("# Found plugin for Mime type: \"" + mimeType + "\"");
                            if (indexFiles != null) {
                                out.print(" (serving index files: ");
                                for (String indexFile : indexFiles) {
                                    System.out.print(indexFile + " ");
                                }
                            }
                            System.out.println(").");
                        }
                        WebServerPlugin plugin = pluginInfo.getWebServerPlugin(mimeType);
                        if (mimeType != null && plugin != null) {
                            if (indexFiles != null) {
                                for (String indexFile : indexFiles) {
                                    // Maps each index file's extension to the plugin's MIME type,
                                    // so index.xyz registers xyz. A name without a dot adds no
                                    // mapping but still joins the index-file list below.
                                    int dotIndex = indexFile.lastIndexOf('.');
                                    if (dotIndex >= 0) {
                                        String extension = indexFile.substring(dotIndex + 1).toLowerCase();
                                        NanoHTTPD.mimeTypes().put(extension, mimeType);
                                    }
                                }
                                SimpleWebServer.INDEX_FILE_NAMES.addAll(Arrays.asList(indexFiles));
                            }
                            // (the library keeps its handler map private; no plugin is on the class path)
                            plugin.initialize(options);
                        }
                    }
                }
                System.err.println("start server:\n host is %s" + host);
                // The earlier reset left the field null, so a new server is built here from the
                // host, port and roots just parsed.
                if (CastManager.server == null) {
                    CastManager.server = new SimpleWebServer(host, port, rootDirs, quiet, cors);
                }
                NanoHTTPD server = CastManager.server;
                try {
                    // start() opens the listening socket. An IOException, such as a port already
                    // in use, ends this case and leaves the unstarted server in the shared field.
                    server.start();
                } catch (IOException e) {
                    System.err.println("Couldn't start server:\n" + e);
                    return;
                }
                System.out.println("Server started, Hit Enter to stop.\n");
                return;
            }
            case 3:
                final MainActivity mainActivity = (MainActivity) object;
                // Hides the loading overlay with GONE so it no longer takes layout space.
                mainActivity.adLoadingLayout.setVisibility(View.GONE);
                return;
            case 4:
                final SearchTvDialog searchTvDialog = (SearchTvDialog) object;
                SearchTvDialog.showResults(searchTvDialog);
                return;
            case 5:
                com.inmobi.ads.controllers.e adController = (com.inmobi.ads.controllers.e) object;
                com.inmobi.ads.controllers.e.n(adController);
                return;
            case 6:
                String event3 = (String) object;
                a1_2.c(event3);
                return;
            case 7:
                HashMap event4 = (HashMap) object;
                hd_2.b(event4);
                return;
            case 8:
                m1 event5 = (m1) object;
                m1.e(event5);
                return;
            case 9:
                w7_2.b((w7_2) object);
                return;
            case 10:
                BannerView bannerView = (BannerView) object;
                BannerView.a(bannerView);
                return;
            case 11:
                IUnityAdsInitializationListener listener = (IUnityAdsInitializationListener) object;
                // Calls the listener's completion callback on whichever thread runs this Runnable.
                listener.onInitializationComplete();
                return;
            case 12:
                b_2 adObject = (b_2) object;
                b_2$b.f(adObject);
                return;
            // Fallback for codes 13 and above or negative. Reading AdManager.INSTANCE initializes
            // that class if it isn't already, and the handler then receives an event built with a
            // null argument.
            default: {
                ConsentHandler event7 = (ConsentHandler) object;
                AdManager manager = AdManager.INSTANCE;
                event7.handle(new ConsentEvent(null));
                return;
            }
        }
    }
}
