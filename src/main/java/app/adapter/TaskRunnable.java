/*
 * Packs a deferred job and its four arguments; run casts the arguments for the chosen kind. Kinds
 * 0 to 3 delegate to ad-view, listener and file-handling code. Every other kind decides whether an
 * ads feature is enabled: it reads a threshold keyed by the ads config's userId from remote
 * config, records it in the config and in preferences, and compares it with a per-install random
 * value kept in the same preferences file.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.ce_2;
import com.applovin.impl.gc_2;
import com.applovin.impl.nc_2;
import com.applovin.impl.ud;
import com.applovin.sdk.AppLovinAd;
import com.google.firebase.remoteconfig.internal.b_2;

import adcontext.AdsContext;
import ads.AdConfigData;
import appbase.AppContext;
import configcache.CacheClient;
import configcache.ParameterHandler;
import filedata.FileRequest;
import files.FileHandler;
import prefs.PrefsStore;
import remoteconfig.RemoteConfig;
import tasks.ConfigTask;
import textutil.StringChecks;

import java.io.File;
import java.util.Random;

import org.json.JSONException;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 return after delegating, so they never reach the threshold code.
        switch (this.kind) {
            case 0:
                ce_2.a_2.e((ce_2.a_2) this.first, (ce_2) this.second, (nc_2) this.third, (ud) this.fourth);
                return;
            case 1:
                com.applovin.impl.d5.a((com.applovin.impl.d5) this.first, (com.applovin.impl.adview.a_2) this.second, (Activity) this.third, (String) this.fourth);
                return;
            case 2:
                gc_2.A((AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second, (AppLovinAdView) this.third, (AppLovinAdViewDisplayErrorCode) this.fourth);
                return;
            case 3:
                FileHandler.Task.process((File) this.first, (FileHandler.Task) this.second, (FileRequest) this.third, (FileHandler) this.fourth);
                return;
        }

        // Any other kind: compare a remote-config threshold against this install's stored random value
        final ConfigTask task = (ConfigTask) this.first;
        final AppContext context = (AppContext) this.second;
        final String profileName = (String) this.third;
        final String sharedPrefsKey = (String) this.fourth;

        double rawScaleFactor;
        AdsContext adParams = task.adsContext;
        String variationId = ((AdConfigData) adParams.getConfig()).userId;
        // With no userId nothing is written and enabled keeps its previous value.
        if (StringChecks.hasValue(variationId)) {
            Double scaleFactor;
            ParameterHandler remoteConfig = RemoteConfig.getInstance().parameterHandler;
            CacheClient activatedCache = remoteConfig.activatedCache;
            b_2 activatedConfigs = ParameterHandler.getConfigs(activatedCache);
            if (activatedConfigs != null) {
                // Activated remote values win; a lookup that throws JSONException counts as
                // absent.
                try {
                    scaleFactor = activatedConfigs.b.getDouble(variationId);
                } catch (JSONException ignored) {
                    scaleFactor = null;
                }
            } else {
                scaleFactor = null;
            }
            if (scaleFactor != null) {
                // Listeners are notified only when the activated value is used, not when falling
                // back.
                remoteConfig.notifyListeners(ParameterHandler.getConfigs(activatedCache), variationId);
                rawScaleFactor = scaleFactor;
            } else {
                // Fallback order is the defaults cache, then 0.0 after logging the missing Double.
                b_2 defaultConfigs = ParameterHandler.getConfigs(remoteConfig.defaultsCache);
                Double defaultVal = null;
                if (defaultConfigs != null) {
                    try {
                        defaultVal = defaultConfigs.b.getDouble(variationId);
                    } catch (JSONException ignored) {
                    }
                }
                if (defaultVal != null) {
                    rawScaleFactor = defaultVal;
                } else {
                    ParameterHandler.logMissingValue(variationId, "Double");
                    rawScaleFactor = 0.0;
                }
            }
            float val = (float) rawScaleFactor;
            ((AdConfigData) adParams.getConfig()).scaleFactor = val;

            SharedPreferences.Editor editor = context.getSharedPreferences(
                    PrefsStore.getFileName(context), Context.MODE_PRIVATE).edit();
            editor.putFloat(profileName, val);
            // commit returns only after the write is persisted, so this blocks the thread
            // executing the runnable.
            editor.commit();

            // The default of -1 marks a first run, which fails the range check below.
            float storedFloat = PrefsStore.getFloat(context, sharedPrefsKey, -1.0f);

            // Out-of-range stored values are replaced too, so the value is always between 0 and 1
            // when compared.
            if (storedFloat < 0.0f || storedFloat > 1.0f) {
                // nextInt(100) gives 0 to 99, so the draw is 0.00 to 0.99 in steps of 0.01; it is
                // saved so later runs reuse it.
                storedFloat = new Random().nextInt(100) * 1.0f / 100.0f;

                SharedPreferences.Editor editor2 = context.getSharedPreferences(
                        PrefsStore.getFileName(context), Context.MODE_PRIVATE).edit();
                editor2.putFloat(sharedPrefsKey, storedFloat);
                editor2.commit();
            }

            // Example: threshold 0.3 with stored 0.25 enables, while stored 0.42 disables; a
            // threshold of 1.0 always enables, and the 0.0 fallback enables only when the stored
            // value is 0.
            adParams.enabled.set(val >= storedFloat);
        }
    }
}
