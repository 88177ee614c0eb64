// Stand-in for ConnectSDK's com.connectsdk.discovery.DiscoveryManager (not served). Discovery
// finds the TVs named by the system property "connectsdk.devices": entries separated by commas,
// each "name@ip" or "name@ip#serviceId" (default: one TV at 127.0.0.1, service "DLNA"; an empty
// value finds none). Found, updated and lost devices are reported on the main thread.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    public static final String DEVICES_PROPERTY = "connectsdk.devices";
    public static final String DEFAULT_DEVICES = "TV@127.0.0.1";

    public enum PairingLevel {
        OFF,
        ON
    }

    private static DiscoveryManager instance;

    private final Context context;
    private final Map<String, ConnectableDevice> allDevices = Collections.synchronizedMap(new LinkedHashMap<>());
    private final CopyOnWriteArrayList<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private volatile boolean started;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        instance = new DiscoveryManager(context);
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new Error("Call DiscoveryManager.init(Context) first");
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    /** The stand-in has one kind of device: those named by the setting. */
    public void registerDefaultDeviceTypes() {
    }

    public void addListener(DiscoveryManagerListener listener) {
        for (ConnectableDevice device : getAllDevices().values()) {
            listener.onDeviceAdded(this, device);
        }
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public Map<String, ConnectableDevice> getAllDevices() {
        synchronized (allDevices) {
            return new LinkedHashMap<>(allDevices);
        }
    }

    /**
     * Returns every known device, unlike ConnectSDK, which leaves out devices that fail the
     * capability filters set on the manager.
     */
    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return getAllDevices();
    }

    /**
     * ConnectSDK scans the network with its registered discovery providers. This stub reads the
     * device list from the system property and posts a single pass to the main thread. Calling
     * stop() before that pass runs cancels it, and calling start() again re-reads the property, so
     * devices no longer listed are reported removed.
     */
    public void start() {
        started = true;
        final String spec = System.getProperty(DEVICES_PROPERTY, DEFAULT_DEVICES);
        Util.runOnUI(() -> {
            if (started) found(spec);
        });
    }

    public void stop() {
        started = false;
    }

    private void found(String spec) {
        List<String> seen = new ArrayList<>();
        for (String entry : spec.split(",")) {
            entry = entry.trim();
            if (entry.isEmpty()) continue;
            String serviceId = "DLNA";
            int hash = entry.lastIndexOf('#');
            if (hash >= 0) {
                serviceId = entry.substring(hash + 1).trim();
                entry = entry.substring(0, hash).trim();
            }
            String name = entry;
            String ip = "127.0.0.1";
            int at = entry.lastIndexOf('@');
            if (at >= 0) {
                name = entry.substring(0, at).trim();
                ip = entry.substring(at + 1).trim();
            }
            String id = serviceId + ":" + ip + ":" + name;
            seen.add(id);
            ConnectableDevice device = allDevices.get(id);
            if (device == null) {
                device = new ConnectableDevice(id, ip, name, serviceId);
                allDevices.put(id, device);
                for (DiscoveryManagerListener l : listeners) l.onDeviceAdded(this, device);
            } else {
                for (DiscoveryManagerListener l : listeners) l.onDeviceUpdated(this, device);
            }
        }
        for (ConnectableDevice device : getAllDevices().values()) {
            if (!seen.contains(device.getId())) {
                allDevices.remove(device.getId());
                for (DiscoveryManagerListener l : listeners) l.onDeviceRemoved(this, device);
            }
        }
    }
}
