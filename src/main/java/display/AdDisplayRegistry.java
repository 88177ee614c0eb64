/*
 * register and unregister both end the replaced or removed listener with onDestroy, and both lock
 * the shared instance.
 */
package display;

import android.view.ViewGroup;

import java.util.WeakHashMap;

/**
 * The containers that show ads, each with its listener; a container that leaves is told so.
 */
public final class AdDisplayRegistry {
    public static final AdDisplayRegistry instance = new AdDisplayRegistry();

    /**
     * Weak keys: a container that is garbage-collected drops out silently, with no onDestroy call.
     */
    private final WeakHashMap<ViewGroup, ShowListener> listeners = new WeakHashMap<>();

    public synchronized void register(ViewGroup container, ShowListener listener) {
        ShowListener old = listeners.put(container, listener);
        // Registering the same listener again for its container triggers no callback.
        if (old != null && old != listener) old.onDestroy();
    }

    public synchronized void unregister(ViewGroup container) {
        ShowListener old = listeners.remove(container);
        if (old != null) old.onDestroy();
    }
}
