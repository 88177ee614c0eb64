// Stand-in for ConnectSDK's com.connectsdk.service.sessions.LaunchSession (not served): the media
// session a TV stand-in opened; closing it stops that media on the TV.
package com.connectsdk.service.sessions;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.listeners.ResponseListener;

public class LaunchSession {
    private final ConnectableDevice device;

    public LaunchSession(ConnectableDevice device) {
        this.device = device;
    }

    public void close(ResponseListener<Object> listener) {
        device.closeSession(this, listener);
    }
}
