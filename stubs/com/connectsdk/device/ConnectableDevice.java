// Stand-in for ConnectSDK's com.connectsdk.device.ConnectableDevice (not served): a plain TV that
// connects at once and keeps what it is told (media URL, mime type, title, play state, position,
// duration, volume) so that a run can read it back. Its listeners are called on the main thread,
// as the SDK calls them.
package com.connectsdk.device;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final String id;
    private final String ipAddress;
    private final String friendlyName;
    private final String serviceId;
    private final CopyOnWriteArrayList<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<MediaControl.PlayStateListener> playStateSubscribers = new CopyOnWriteArrayList<>();
    private final Tv tv = new Tv();

    /** What the TV supports; a run may change it. */
    public final List<String> capabilities = new CopyOnWriteArrayList<>(Arrays.asList(
            MediaPlayer.Display_Image, MediaPlayer.Play_Video, MediaPlayer.Play_Audio,
            MediaControl.Play, MediaControl.Pause, MediaControl.Stop, MediaControl.Rewind,
            MediaControl.FastForward, MediaControl.Seek, MediaControl.Duration, MediaControl.Position,
            MediaControl.PlayState, MediaControl.PlayState_Subscribe, "VolumeControl.Set"));
    /** Every command the TV received, in order ("connect", "playMedia", "seek 10000", ...). */
    public final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    /** A run may set this to make connect() fail as a refused TV does. */
    public volatile boolean refuseConnection;

    // What the TV was told
    public volatile boolean connected;
    public volatile String mediaUrl;
    public volatile String mimeType;
    public volatile String title;
    public volatile String description;
    public volatile String iconUrl;
    public volatile MediaControl.PlayStateStatus playState = MediaControl.PlayStateStatus.Unknown;
    public volatile long position;
    public volatile long duration;
    public volatile float volume;
    private volatile LaunchSession session;

    public ConnectableDevice(String id, String ipAddress, String friendlyName, String serviceId) {
        this.id = id;
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.serviceId = serviceId;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean hasCapability(String capability) {
        return capabilities.contains(capability);
    }

    /**
     * ConnectSDK asks each of the device's services for the controller. This stub has one object
     * that implements MediaPlayer, MediaControl and VolumeControl, so any of those three gives the
     * same instance, and any other class gives null.
     */
    public <T> T getCapability(Class<T> controllerClass) {
        return controllerClass.isInstance(tv) ? controllerClass.cast(tv) : null;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public List<ConnectableDeviceListener> getListeners() {
        return listeners;
    }

    /**
     * ConnectSDK connects each of the device's services over the network. This stub marks itself
     * connected at once and posts onDeviceReady to the main thread. With refuseConnection set it
     * posts onConnectionFailed instead and stays disconnected. If disconnect() runs before the
     * post, the ready call is dropped.
     */
    public void connect() {
        commands.add("connect");
        if (refuseConnection) {
            Util.runOnUI(() -> {
                for (ConnectableDeviceListener l : listeners)
                    l.onConnectionFailed(this, new ServiceCommandError(0, "connection refused", null));
            });
            return;
        }
        connected = true;
        Util.runOnUI(() -> {
            if (!connected) return;
            for (ConnectableDeviceListener l : listeners) l.onDeviceReady(this);
        });
    }

    public void disconnect() {
        if (!connected) return;
        commands.add("disconnect");
        connected = false;
        session = null;
        playStateSubscribers.clear();
        Util.runOnUI(() -> {
            for (ConnectableDeviceListener l : listeners) l.onDeviceDisconnected(this);
        });
    }

    /** Lets a run change the TV's play state (e.g. the media finished); subscribers are told. */
    public void setPlayState(MediaControl.PlayStateStatus state) {
        playState = state;
        notifyPlayState();
    }

    public void closeSession(LaunchSession launchSession, ResponseListener<Object> listener) {
        commands.add("close");
        if (launchSession == session) {
            session = null;
            setPlayState(MediaControl.PlayStateStatus.Idle);
        }
        Util.postSuccess(listener, null);
    }

    private void notifyPlayState() {
        final MediaControl.PlayStateStatus state = playState;
        Util.runOnUI(() -> {
            for (MediaControl.PlayStateListener l : playStateSubscribers) l.onSuccess((Object) state);
        });
    }

    private boolean refuse(com.connectsdk.service.capability.listeners.ErrorListener listener) {
        if (connected) return false;
        Util.postError(listener, new ServiceCommandError(0, "not connected", null));
        return true;
    }

    @Override
    public String toString() {
        return friendlyName + " (" + ipAddress + ")";
    }

    /** The TV's media player, media control and volume control. */
    private final class Tv implements MediaPlayer, MediaControl, VolumeControl {
        private void launch(String command, MediaInfo info, LaunchListener listener) {
            commands.add(command + " " + info.getUrl());
            if (refuse(listener)) return;
            mediaUrl = info.getUrl();
            mimeType = info.getMimeType();
            title = info.getTitle();
            description = info.getDescription();
            iconUrl = info.getIconUrl();
            position = 0;
            session = new LaunchSession(ConnectableDevice.this);
            setPlayState(PlayStateStatus.Playing);
            Util.postSuccess(listener, new MediaLaunchObject(session, this));
        }

        @Override
        public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
            launch("displayImage", mediaInfo, listener);
        }

        @Override
        public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
            // shouldLoop is ignored, so this stub never loops playback, whereas ConnectSDK passes
            // it on to the TV.
            launch("playMedia", mediaInfo, listener);
        }

        @Override
        public void setVolume(float level, ResponseListener<Object> listener) {
            commands.add("setVolume " + level);
            if (refuse(listener)) return;
            volume = Math.max(0f, Math.min(1f, level));
            Util.postSuccess(listener, null);
        }

        private void command(String command, PlayStateStatus state, ResponseListener<Object> listener) {
            commands.add(command);
            if (refuse(listener)) return;
            if (state != null && session != null) setPlayState(state);
            Util.postSuccess(listener, null);
        }

        @Override
        public void play(ResponseListener<Object> listener) {
            command("play", PlayStateStatus.Playing, listener);
        }

        @Override
        public void pause(ResponseListener<Object> listener) {
            command("pause", PlayStateStatus.Paused, listener);
        }

        @Override
        public void stop(ResponseListener<Object> listener) {
            command("stop", PlayStateStatus.Idle, listener);
        }

        @Override
        public void rewind(ResponseListener<Object> listener) {
            command("rewind", null, listener);
        }

        @Override
        public void fastForward(ResponseListener<Object> listener) {
            command("fastForward", null, listener);
        }

        /**
         * Only stored here: the target is clamped to at least 0 and, when duration is above 0, to
         * at most duration. For example, seek(90000) with duration 60000 sets position to 60000.
         * No TV plays on from that point.
         */
        @Override
        public void seek(long to, ResponseListener<Object> listener) {
            commands.add("seek " + to);
            if (refuse(listener)) return;
            long target = Math.max(0, to);
            position = duration > 0 ? Math.min(target, duration) : target;
            Util.postSuccess(listener, null);
        }

        @Override
        public void getDuration(DurationListener listener) {
            if (refuse(listener)) return;
            final Long value = duration;
            Util.runOnUI(() -> listener.onSuccess((Object) value));
        }

        @Override
        public void getPosition(PositionListener listener) {
            // Position moves only through seek or a new launch (which resets it to 0). It does not
            // advance while the state is Playing, unlike on a real TV.
            if (refuse(listener)) return;
            final Long value = position;
            Util.runOnUI(() -> listener.onSuccess((Object) value));
        }

        @Override
        public void getPlayState(PlayStateListener listener) {
            if (refuse(listener)) return;
            final PlayStateStatus value = playState;
            Util.runOnUI(() -> listener.onSuccess((Object) value));
        }

        @Override
        public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
            if (refuse(listener)) return null;
            if (!playStateSubscribers.contains(listener)) playStateSubscribers.add(listener);
            return () -> playStateSubscribers.remove(listener);
        }
    }
}
