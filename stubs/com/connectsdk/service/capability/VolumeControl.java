// Stand-in for ConnectSDK's com.connectsdk.service.capability.VolumeControl (not served).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl {
    void setVolume(float volume, ResponseListener<Object> listener);
}
