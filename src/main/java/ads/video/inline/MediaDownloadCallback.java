/*
 * Receives the result of downloading an ad's media and reports it to the ad host. On success it
 * stores the response on the AdDataModel and passes the host's loaded ad to the host's adapter
 * listener. On failure it destroys and clears any stored response and reports error code 8 to the
 * host.
 */
package ads.video.inline;

import com.facebook.ads.t_2;
import com.facebook.ads.u;
import com.google.ads.mediation.facebook.FacebookAdapter;

import ads.bridge.AdResponse;
import app.ads.AdError2;
import media.ImageCallback;

public final class MediaDownloadCallback implements ImageCallback {
    public final AdDataModel owner;
    public final AdResponse request;
    public final boolean shouldNotify;

    public MediaDownloadCallback(AdDataModel owner, AdResponse request) {
        this.owner = owner;
        this.request = request;
        this.shouldNotify = true;
    }

    @Override
    public final void onComplete() {
        AdDataModel ad = owner;
        // The response is stored before the host check, so the model holds it even when no host is
        // attached.
        ad.response = request;
        if (ad.adHost != null) {
            if (ad.mode.equals(AdMode.ALL)) {
                AdResponse response = ad.response;
                if (response == null || !response.cached) {
                    // only requires the adapter listener to be present
                    ((t_2)ad.adHost).a.getClass();
                }
            }

            if (this.shouldNotify) {
                t_2 host = (t_2)ad.adHost;
                u loadedAd = host.b;
                ((FacebookAdapter.f_2)host.a).h(loadedAd);
            }
        }

    }

    @Override
    public final void onFailed() {
        AdDataModel ad = owner;
        AdResponse response = ad.response;
        // Destroying the stored response and nulling the field stops a failed download from
        // leaving a partly loaded response on the model.
        if (response != null) {
            response.destroy();
            ad.response = null;
        }

        StringDecoder host = ad.adHost;
        // With no host attached, the failure is dropped after cleanup.
        if (host != null) {
            AdError2 error = new AdError2(8, "Failed to download a media.");
            ((t_2)host).a(error);
        }

    }
}
