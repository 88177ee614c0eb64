/*
 * Callbacks that carry a shown ad's window changes, events, and click, close, impression and open
 * notices to its container. onDestroy comes from the registry when it replaces or removes the
 * listener.
 */
package display;

import java.util.List;

import admodel.AdEvent;
import events.WindowEvent;
import nativead.NativeAdElement;
import nativead.NativeAdViewIds;

/**
 * What a container that shows ads is told, kept in the AdDisplayRegistry.
 */
public interface ShowListener {
    void onWindowEvent(WindowEvent event);

    void onEvent(AdEvent event);

    /**
     * Given the native ads to lay out, returns the view ids they are bound to.
     */
    NativeAdViewIds provideViewIds(List<? extends NativeAdElement> ads);

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdOpened();

    void onDestroy();
}
