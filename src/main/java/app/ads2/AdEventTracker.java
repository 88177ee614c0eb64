/*
 * Derives a reload interval for an ad slot and sends ad events to Firebase Analytics for any
 * controller built on this class. computeTimeout reads the interval and multiplier from the global
 * AdConfigHolder configuration, refreshes the interval from ConfigStore when a key is set, and
 * scales it by the slot's retry count. logEvent checks the app-wide analytics switch, collects the
 * event name, a shortened unit ID and the error text into a map, and copies the map into a Bundle.
 * The Bundle is then sent under an event name produced by StringDecoder.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import adapp.AdManager;
import adcore.AdCallback;
import adcore.AdConfigContract;
import adcore.AdConfigHolder;
import adcore.AdController;
import adcore.AdItemConfig;
import adcore.AdRequestParams;
import adcore.AdResult;
import adcore.AdSettings;
import adcore.AdSlot;
import ads.AdConfigData;
import codec.StringDecoder;
import common.StringChecks;
import settings.ConfigStore;

public abstract class AdEventTracker<
        A extends AdSettings,
        I extends AdSettings,
        LC extends AdRequestParams,
        LCB extends AdCallback<I>,
        IC extends AdItemConfig>
        extends AdController<A, I, LCB, LC, IC> {

    @Override
    public final long computeTimeout(AdSlot adUnit) throws NullPointerException {
        // With no configuration there is no interval to compute, so the method ends by throwing
        // NullPointerException below.
        AdConfigContract configSource = AdConfigHolder.instance.getConfig();
        if (configSource != null) {
            AdConfigData config = (AdConfigData) configSource;
            String intervalKey = config.intervalKey;
            if (StringChecks.isPresent(intervalKey)) {
                // The fetched value overwrites the field on the shared AdConfigData, so the config
                // keeps the latest interval read from ConfigStore.
                config.refreshIntervalMillis = ConfigStore.getInstance().getLong(intervalKey);
            }
            long newTimeInterval = config.refreshIntervalMillis;
            double timeoutMultiplier = config.backoffMultiplier;
            AdResult result = adUnit.getResult(1);
            // A slot with no result counts as attempt 0, and pow(m, 0) is 1, so the base interval
            // comes back unchanged. The power is cut to a long before multiplying: with 1000 ms
            // and multiplier 1.5, attempt 1 gives 1000 * 1 = 1000 and attempt 2 gives 1000 * 2 =
            // 2000.
            int retryAttempt = result != null ? result.retryAttempt : 0;
            // Base interval scaled by the multiplier raised to the retry attempt.
            return newTimeInterval * (long) Math.pow(timeoutMultiplier, (double) retryAttempt);
        }
        // Obfuscated message, decoded in place.
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        String message = new String(data, charset);
        // Callers see a missing configuration as this exception, not as a zero interval.
        throw new NullPointerException(message);
    }

    @Override
    public final void logEvent(Context context, AdSlot adUnit, String eventName, String errorMessage) {
        // The app-wide analytics switch is checked first, so no event work is done while analytics
        // is off.
        if (!AdManager.adsContext.analyticsEnabled.get()) {
            return;
        }
        // Any missing piece drops the event without notice; an empty error message counts as
        // missing, so only failures with text are reported.
        if (context == null || adUnit == null || TextUtils.isEmpty(eventName) || TextUtils.isEmpty(adUnit.getUnitId()) || TextUtils.isEmpty(errorMessage)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
        String unitName = adUnit.getUnitId();
        // Only the last five characters of the unit ID are sent, so "abcdefgh" becomes "defgh";
        // IDs of five characters or fewer pass unchanged.
        if (unitName.length() > 5) {
            unitName = unitName.substring(unitName.length() - 5);
        }
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unitName);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);

        // The shared AdSingleton is created at most once, because the null check and the
        // assignment both run under its class lock.
        synchronized (AdSingleton.class) {
            if (AdSingleton.instance == null) {
                AdSingleton.instance = new AdSingleton();
            }
        }
        String analyticsEvent = StringDecoder.decode(new byte[]{}, new byte[]{});
        // An empty event name from the decoder ends the call before anything is sent.
        if (TextUtils.isEmpty(analyticsEvent)) {
            return;
        }
        // Any Throwable from the Bundle copy or the analytics call is printed and swallowed, so
        // logging never throws to the caller.
        try {
            Bundle bun = new Bundle();
            // Each value goes in through the put method for its runtime type. String is tested
            // before CharSequence and Serializable comes last, so the most specific method wins,
            // and a value of any other type is left out.
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (value instanceof Byte) {
                    bun.putByte(key, (Byte) value);
                } else if (value instanceof String) {
                    bun.putString(key, (String) value);
                } else if (value instanceof Character) {
                    bun.putChar(key, (Character) value);
                } else if (value instanceof Short) {
                    bun.putShort(key, (Short) value);
                } else if (value instanceof Float) {
                    bun.putFloat(key, (Float) value);
                } else if (value instanceof CharSequence) {
                    bun.putCharSequence(key, (CharSequence) value);
                } else if (value instanceof Parcelable) {
                    bun.putParcelable(key, (Parcelable) value);
                } else if (value instanceof Parcelable[]) {
                    bun.putParcelableArray(key, (Parcelable[]) value);
                } else if (value instanceof ArrayList) {
                    bun.putParcelableArrayList(key, (ArrayList) value);
                } else if (value instanceof SparseArray) {
                    bun.putSparseParcelableArray(key, (SparseArray) value);
                } else if (value instanceof Serializable) {
                    bun.putSerializable(key, (Serializable) value);
                }
            }
            FirebaseAnalytics.getInstance(context).a.zzy(analyticsEvent, bun);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
