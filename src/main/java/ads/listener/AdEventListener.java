/*
 * Combines ad events with app events such as playback, selection and device choice, all delivered
 * to one listener.
 */
package ads.listener;

import ads.AdSettings;
import app.device.DeviceInfo;

/**
 * Listener of the ad layer's events, as its one implementer (app.callbacks.SearchTvCallback, a
 * merged callback) declares them.
 */
public interface AdEventListener {
    void onAdShowed();

    void onPlaybackRequested(boolean audioOnly);

    void onSelectionMade(AdSettings value);

    void onAdClosed();

    void onAdClicked();

    void onAdImpression();

    void onDeviceChosen(DeviceInfo device);
}
