/*
 * Records one collected signal. It puts the string under its key in the shared SignalBundle,
 * copies the typed value into the optional SignalCache, then calls countDown on the SignalGroup.
 */
package app.signals;

import cache.SignalCache;

import dispatch.SignalGroup;

import java.util.Map;

/**
 * Store for signal data with caching support
 */
public final class SignalStore<T> {

    public final SignalGroup listener;

    public final SignalCache cache;

    public final SignalBundle signals;

    public SignalStore(SignalGroup listener, SignalCache cache, SignalBundle signals) {
        this.listener = listener;
        this.cache = cache;
        this.signals = signals;
    }

    public final void put2(String key, String signal, T value) {
        signals.signals.put(key, signal);
        SignalCache cache = this.cache;
        // When no cache is present, only the bundle is updated. countDown still runs once per put2
        // call either way.
        if (cache != null) {
            ((Map) cache.entries).put(key, value);
        }
        listener.countDown();
    }
}
