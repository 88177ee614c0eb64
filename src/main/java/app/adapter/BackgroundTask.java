/*
 * Packs four loosely typed arguments and a kind code into one Runnable, so that several different
 * deferred jobs can be scheduled through the same executor path. Kinds 0 to 3 cast the fields to
 * ad SDK types and forward them to a static helper. Any other kind loads stored configuration for
 * a ConfigLoader: it reads an encoded entry from the app's SharedPreferences, decodes and parses
 * it, then hands the parsed list and a new LoadTask to the shared TaskExecutor. A null context
 * skips loading altogether and reports completion at once.
 */
package app.adapter;

import android.app.Activity;
import android.content.SharedPreferences;

import app.concurrent.TaskExecutor;
import app.core.AppContext;
import app.loader.ConfigLoader;
import app.util.PrefsUtil;
import app.util.StringCodec;

import com.applovin.impl.fm;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.yj;
import com.applovin.impl.zj;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.inmobi.media.g6;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The meaning and type of target, extra and callback depend on kind, so a creator must pair each
 * kind with matching argument types.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object callback;

    public BackgroundTask(Object target, Object extra, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object callback = this.callback;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                fm.e((fm) target, (zj) extra, (yj.a_2) callback);
                break;
            case 1:
                com.applovin.impl.n4_2.b((com.applovin.impl.n4_2) target, (com.applovin.impl.j4_2) extra, (Activity) callback);
                break;
            case 2:
                AppLovinAdServiceImpl impl = (AppLovinAdServiceImpl) target;
                AppLovinAdLoadListener listener = (AppLovinAdLoadListener) extra;
                AppLovinAdServiceImpl.d(impl, (AppLovinAd) callback, listener);
                break;
            case 3:
                g6.e((g6) target, (String) extra, (String) callback);
                break;
            // The fallback branch takes every kind above 3 and treats target as the ConfigLoader,
            // extra as the AppContext and callback as the completion handler.
            default:
                ConfigLoader service = (ConfigLoader) target;
                AppContext context = (AppContext) extra;
                ConfigLoader.Callback handler = (ConfigLoader.Callback) callback;
                ConfigLoader instance = ConfigLoader.instance;
                service.getClass();
                byte[] value = new byte[]{-69, (byte) 61, (byte) 37, (byte) 111, (byte) 96, (byte) 46, (byte) 91, (byte) 251, (byte) 166, (byte) 54, (byte) 50, (byte) 115, (byte) 98, (byte) 103, (byte) 15, (byte) 203, (byte) 189, (byte) 57, (byte) 38, (byte) 110};
                byte[] key = new byte[]{(byte) 201, 88, 84, 26, 5, 93, 47, (byte) 184};
                int i = 0;
                int j = 0;
                while (i < 20) {
                    if (j >= key.length) {
                        j = 0;
                    }
                    value[i] = (byte) (value[i] ^ key[j]);
                    ++j;
                    ++i;
                }
                new String(value, StandardCharsets.UTF_8);
                // Without a context nothing can be read, so the loader's state is set to 2 and the
                // handler, if any, is told it is complete without loading anything.
                if (context == null) {
                    service.state.set(2);
                    if (handler != null) {
                        handler.onComplete();
                    }
                } else {
                    // str starts empty, so a missing preference or a decode failure still passes a
                    // defined empty string to parseEntries.
                    String str = "";
                    try {
                        String str2 = service.prefsKey;
                        SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsUtil.fileName(context), 0);

                        // contains() is checked first so that an absent key yields "" rather than
                        // a lookup with a default.
                        String stored = sharedPreferences.contains(str2) ? sharedPreferences.getString(str2, "") : "";
                        str = StringCodec.instance.decode(stored, StringCodec.instance.key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ArrayList list = ConfigLoader.parseEntries(str, context);

                    // LoadTask is an inner class and needs the service as its outer instance; it
                    // carries the same context and handler that the runnable receives.
                    ConfigLoader.LoadTask task = service.new LoadTask(context, handler);
                    // The parsed entries and the task are passed on to the shared TaskExecutor, so
                    // this run() returns without waiting for them.
                    TaskExecutor.getInstance().execute(new ConfigLoadRunnable(handler, list, context, task));
                }
                break;
        }
    }
}
