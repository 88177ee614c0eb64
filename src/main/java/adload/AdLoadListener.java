/*
 * Requires load, click, close, impression and open handlers, while failure and native-load default
 * to doing nothing. getViewIds returns the view ids for the native elements it is given.
 */
package adload;

import java.util.List;

import admodel.AdListenerBase;
import ads.AdSettings;
import app.ads2.AdErrorInfo;
import nativead.NativeAdElement;
import nativead.NativeAdResult;
import nativead.NativeAdViewIds;

/**
 * What a banner place hears about its banner. A place that only cares about some events keeps
 * the others empty.
 */
public interface AdLoadListener extends AdListenerBase {
    void onAdLoaded(AdSettings ad);

    default void onAdFailed(AdErrorInfo error) {
    }

    default void onNativeAdLoaded(NativeAdResult result) {
    }

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdOpened();

    NativeAdViewIds<?> getViewIds(List<? extends NativeAdElement> elements);
}
