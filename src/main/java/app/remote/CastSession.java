/*
 * Keeps the connected TV and its Connect SDK controls in static fields that CastManager,
 * MediaLaunchListener and other code read directly. A connection starts when a device gets
 * connectionListener and connects. onDeviceReady then fills the fields, runs MultiTaskRunnable
 * with case 2 and posts a ConnectEvent. Dropping the TV, whether through disconnect or through the
 * device's own callback, clears the controls and the launch but keeps device, which reconnect
 * needs.
 */
package app.remote;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import event.ConnectEvent;
import task.dispatch.MultiTaskRunnable;

/**
 * The connected TV and its controls. device stays remembered when the TV is dropped, so that a
 * Wi-Fi reconnect can connect it again; launchObject is the media the TV was last told to play.
 */
public final class CastSession {
    /**
     * The instance exists only to carry connectionListener; all session state is static.
     */
    private static CastSession instance;

    public static ConnectableDevice device;
    public static MediaPlayer mediaPlayer;
    public static MediaControl mediaControl;
    public static VolumeControl volumeControl;
    public static MediaPlayer.MediaLaunchObject launchObject;

    /**
     * Added to the device being connected. When it is ready its controls are taken, the local file
     * server is started on the Wi-Fi address so the TV can fetch the phone's files, and the
     * connection is posted.
     */
    public final ConnectableDeviceListener connectionListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceReady(ConnectableDevice connected) {
            // device becomes whichever device reported ready last, so a second device given this
            // listener takes over.
            device = connected;
            mediaPlayer = connected.getCapability(MediaPlayer.class);
            mediaControl = connected.getCapability(MediaControl.class);
            volumeControl = connected.getCapability(VolumeControl.class);
            // A launch left from an earlier connection is dropped, so isActive stays false until
            // the TV accepts new media.
            launchObject = null;
            // run is called directly, so this work happens on the callback's thread before the
            // event is posted. The context comes from the DiscoveryManager singleton, not from an
            // activity.
            new MultiTaskRunnable(DiscoveryManager.getInstance().getContext(), 2).run();
            EventBus.getDefault().post(new ConnectEvent(true));
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice disconnected) {
            // The check compares by identity, so a drop reported by an older device does not clear
            // the current device's controls.
            if (disconnected == device) {
                clear();
                EventBus.getDefault().post(new ConnectEvent(false));
            }
        }

        // Pairing, capability changes and failed connections are ignored, so a failed connect
        // posts no ConnectEvent.
        @Override
        public void onPairingRequired(ConnectableDevice d, DeviceService service, DeviceService.PairingType pairingType) {
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice d, List<String> added, List<String> removed) {
        }

        @Override
        public void onConnectionFailed(ConnectableDevice d, ServiceCommandError error) {
        }
    };

    private CastSession() {
    }

    public static synchronized CastSession getInstance() {
        if (instance == null) {
            instance = new CastSession();
        }
        return instance;
    }

    public static boolean isConnected() {
        // device.isConnected is asked on every call, so this reflects a drop even before the
        // callback has cleared the fields.
        return device != null && device.isConnected();
    }

    /** True while the connected TV has media launched. */
    public static boolean isActive() {
        return isConnected() && launchObject != null;
    }

    public static boolean isCasting() {
        return isActive();
    }

    /** Drops the TV (the device stays remembered for reconnect). */
    public static void disconnect() {
        // Copied into a local so that the null check and the disconnect call act on the same
        // object.
        ConnectableDevice d = device;
        if (d != null && d.isConnected()) {
            d.disconnect();
        }
        // clear runs even when the device was already disconnected, and device itself stays set.
        clear();
    }

    private static void clear() {
        mediaPlayer = null;
        mediaControl = null;
        volumeControl = null;
        launchObject = null;
    }

    /** Connects the remembered TV again (after the Wi-Fi came back). */
    public void reconnect(Context context) {
        ConnectableDevice d = device;
        // Only a remembered device that is not connected is connected again. The listener is added
        // before connect so that onDeviceReady fills the controls again.
        if (d != null && !d.isConnected()) {
            d.addListener(connectionListener);
            d.connect();
        }
    }
}
