/*
 * Switches the cast connection to a chosen device once onLoaded fires. Any device held in
 * CastSession is torn down first: its controls are cleared, it is disconnected and unhooked, and a
 * disconnected ConnectEvent is posted. The target device is then stripped of its listeners, reset
 * and reconnected with the session and adapter listeners attached. The other callbacks are empty,
 * so connecting happens only through onLoaded.
 */
package com.beldezo.chromecast.remotecontrol.ui.adapter;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;

import app.ui.AdError;

import settings.AdSettings;

import ads.AdCallback;

import app.remote.CastSession;

import org.greenrobot.eventbus.EventBus;

import event.ConnectEvent;

public final class DeviceConnectListener implements AdCallback {
    public final DeviceAdapter adapter;
    public final ConnectableDevice device;

    public DeviceConnectListener(DeviceAdapter adapter,
                                 ConnectableDevice device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onFailure(AdSettings adSettings) {

    }

    @Override
    public void onError(AdError error) {

    }

    @Override
    public void onLoaded(boolean completed) {
        ConnectableDevice connected = CastSession.device;
        if (connected != null) {
            CastSession.launchObject = null;
            CastSession.mediaPlayer = null;
            CastSession.mediaControl = null;
            CastSession.volumeControl = null;

            connected.disconnect();

            // This reads the CastSession.device field rather than the local copy; both still refer
            // to the same device, because the field is cleared only on the next line.
            CastSession.device.removeListener(CastSession.getInstance().connectionListener);
            CastSession.device = null;

            EventBus.getDefault().post(new ConnectEvent(false));
        }
        ConnectableDevice dv = this.device;
        for (ConnectableDeviceListener deviceListener : dv.getListeners())
            dv.removeListener(deviceListener);
        // Disconnecting first puts the device in a known state. Both listeners are added before
        // connect() so they receive its connection events.
        dv.disconnect();
        dv.addListener(CastSession.getInstance().connectionListener);
        dv.addListener(this.adapter.deviceListener);
        dv.connect();
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdShowed() {

    }


}
