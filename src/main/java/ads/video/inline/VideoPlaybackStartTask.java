/*
 * Handles a native video ad becoming visible, once per visibility gate. It triggers the gate,
 * stops the playback handler and reports an impression to the ad listener. Then, if a session,
 * anchor view and toggle overlay all exist, it resets the session, fills it from the AdDataModel
 * and begins it.
 */
package ads.video.inline;

import android.view.View;

import java.lang.ref.Reference;

import adchoices.AdChoicesPlacement;
import ads.bridge.AdSession;
import visibility.VisibilityMonitor;

public final class VideoPlaybackStartTask extends VisibilityMonitor.AdEventListener {
    public final AdDataModel owner;

    public VideoPlaybackStartTask(AdDataModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onVisible() {
        AdDataModel ad = owner;
        // After the gate is triggered, later visible callbacks do nothing.
        if (!ad.visibilityGate.isTriggered()) {
            ad.visibilityGate.trigger();
            ad.playbackHandler.stop();
            Reference listenerRef = ad.adListenerRef;
            // The listener is held through a Reference; the impression is skipped if the reference
            // is null or cleared.
            if (listenerRef != null && listenerRef.get() != null) {
                ad.adListenerRef.get().onImpression();
            }

            AdSession session = ad.session;
            if (session != null) {
                View anchorView = ad.anchorView;
                if (anchorView != null) {
                    AdOverlay toggleOverlay = ad.toggleOverlay;
                    if (toggleOverlay != null) {
                        // The session is reset to position 0, not ended and not reported before
                        // begin, so each start is fresh; autoplay is true only for
                        // AutoplaySetting.ON.
                        session.anchorView = anchorView;
                        session.toggleOverlay = toggleOverlay;
                        session.position = 0;
                        session.ended = false;
                        session.sessionFlag = ad.sessionFlag;
                        session.reported = false;
                        session.autoplay = ad.getAutoplay() == AutoplaySetting.ON;
                        AdSession current = ad.session;
                        current.mode = ad.sessionMode;
                        current.state = ad.sessionState;
                        int placement = AdChoicesPlacement.POSITION;
                        current.placement = 3;
                        current.listener = null;
                        current.begin();
                    }
                }
            }
        }

    }
}
