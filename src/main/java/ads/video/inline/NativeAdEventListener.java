/*
 * Turns native ad events into calls on the ad host and the AdDataModel. Clicks go to the host's
 * adapter listener, errors go to the host, and generic events go to the ad loader. When a response
 * arrives, the icon, image, child ad images and tracking URL are queued on the impression tracker
 * for download. A MediaDownloadCallback is then registered for the download result, and each child
 * ad's response gets a listener that reports clicks.
 */
package ads.video.inline;

import android.text.TextUtils;

import com.facebook.ads.t_2;
import com.google.ads.mediation.facebook.FacebookAdapter;

import java.util.Iterator;
import java.util.List;

import ads.bridge.AbstractEncoder;
import ads.bridge.AdEvent;
import ads.bridge.AdListener2;
import ads.bridge.AdResponse;
import ads.render.AdLoaderBase;
import app.ads.AdError2;
import app.ads.AdFormat2;
import media.ImpressionTracker;

public final class NativeAdEventListener extends AbstractEncoder {
    public final AdDataModel nativeAd;
    public NativeAdEventListener(AdDataModel nativeAd) {
        super(0);
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onStart() {
        // Each forward checks adHost first, so events that arrive with no host attached are
        // dropped.
        StringDecoder host = this.nativeAd.adHost;
        if (host != null) {
            ((FacebookAdapter.f_2)((t_2)host).a).onAdClicked();
        }

    }

    @Override
    public final void onBannerReady(AdError2 error) {
        StringDecoder host = this.nativeAd.adHost;
        if (host != null) {
            ((t_2)host).a(error);
        }

    }

    @Override
    public final void onAdEvent(AdEvent event) {
        AdLoaderBase loader = this.nativeAd.adLoader;
        if (loader != null) {
            loader.notifyEvent();
        }

    }

    @Override
    public final void onStatusUpdate(AdResponse response) {
        AdDataModel ad = this.nativeAd;
        // Only ALL mode queues media; in other modes the callback is still registered, with
        // nothing added to the tracker.
        boolean allMode = ad.mode.equals(AdMode.ALL);
        List list = null;
        ImpressionTracker tracker = ad.impressionTracker;
        if (allMode) {
            // Every field is read as null while the response is not loaded, so an unloaded
            // response queues nothing.
            if ((!response.isLoaded() ? null : response.icon) != null) {
                tracker.addImage((!response.isLoaded() ? null : response.icon).url, (!response.isLoaded() ? null : response.icon).width, (!response.isLoaded() ? null : response.icon).height);
            }

            // Native banners download only the icon; the main image, child ad images and tracking
            // URL are skipped.
            if (!ad.adFormat.equals(AdFormat2.NATIVE_BANNER)) {
                if ((!response.isLoaded() ? null : response.image) != null) {
                    tracker.addImage((!response.isLoaded() ? null : response.image).url, (!response.isLoaded() ? null : response.image).width, (!response.isLoaded() ? null : response.image).height);
                }

                if ((!response.isLoaded() ? null : response.ads) != null) {
                    for (AdDataModel item : !response.isLoaded() ? null : response.ads) {
                        if (item.getImage() != null) {
                            tracker.addImage(item.getImage().url, item.getImage().width, item.getImage().height);
                        }
                    }
                }

                if (!TextUtils.isEmpty(!response.isLoaded() ? null : response.trackingUrl)) {
                    tracker.addUrl(!response.isLoaded() ? null : response.trackingUrl);
                }
            }
        }

        // The callback is attached after the queue is filled and is given this response, which it
        // stores on the model when downloads complete.
        tracker.setCallback(new MediaDownloadCallback(ad, response));
        // Child ads get a click listener only when a host exists and the loaded response has a
        // child list.
        if (ad.adHost != null && (!response.isLoaded() ? null : response.ads) != null) {
            AdListener2 clickListener = new AdListener2() {
                @Override
                public final void onError() {
                }

                @Override
                public final void onLoaded() {
                    StringDecoder host = NativeAdEventListener.this.nativeAd.adHost;
                    if (host != null) {
                        ((FacebookAdapter.f_2)((t_2)host).a).onAdClicked();
                    }

                }
            };

            // The condition above already required a loaded response with ads, so the loaded
            // branch is the one taken here.
            for (Iterator iterator = (response.isLoaded() ? response.ads : list).iterator(); iterator.hasNext();) {
                AdDataModel item = (AdDataModel)iterator.next();
                AdResponse itemResponse = item.response;
                // Children without their own response are skipped.
                if (itemResponse == null) {
                    continue;
                }
                itemResponse.listener = clickListener;
            }
        }

    }

    @Override
    public final void onBeginStructure() {
        // Impressions for native ads are not begun through this path; every call throws.
        throw new IllegalStateException("Native ads manager their own impressions.");
    }
}
