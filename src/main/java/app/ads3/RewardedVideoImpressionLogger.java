/*
 * Logs an ad impression at most once per session. It reports the session's parameters, serialized
 * touch data and ad hints to a signal reporter, then notifies the rewarded-video listener. All
 * state comes from the shared AdSession passed to the constructor.
 */
package app.ads3;

import ads.signal.SignalReporter;
import android.text.TextUtils;
import events.AdEvents;
import interaction.AnalogHelper;
import interaction.InteractionState;
import model.AdInfo;

import java.util.HashMap;

public final class RewardedVideoImpressionLogger extends AdEvents.AdEventListener
        {
    /**
     * Shared session that holds the interaction state, ad info, params provider, reporter and
     * listener this logger reads.
     */
    public final AdSession ad;

    public RewardedVideoImpressionLogger(AdSession adSession) {
        this.ad = adSession;
    }

    // Runs only while the interaction state is not yet marked, and marks it first.
    @Override
    public final void logImpression() {
        AdSession adSession = this.ad;
        if (!adSession.interactionState.isImpressionLogged()) {
            InteractionState interactionState = adSession.interactionState;
            // Marking happens before any reporting, so a repeated or reentrant call skips all
            // work.
            interactionState.markImpressionLogged();
            HashMap<String, String> hashMap = new HashMap<>();
            AdInfo adInfo = adSession.adInfo;
            // With a null or empty placement id nothing is reported, but the listener below is
            // still notified.
            if (!TextUtils.isEmpty(adInfo.placementId)) {
                adSession.paramsProvider.addParams(hashMap);
                hashMap.put("touch", AnalogHelper.serialize(interactionState.getTouchData()));
                String str = adInfo.extraHints;
                // A null hint is left out of the map, while an empty string is still added.
                if (str != null) {
                    hashMap.put("extra_hints", str);
                }
                hashMap.put("is_cyoa", String.valueOf(adInfo.isCyoa));
                String str2 = adInfo.placementId;
                ((SignalReporter) adSession.reporter).reportAnalogEvent(str2, hashMap);
            }
            // With no listener attached, only the report above is sent.
            RewardedVideoEvents.Listener adEventListener = adSession.rewardedVideoListener;
            if (adEventListener != null) {
                adEventListener.onEvent("com.facebook.ads.rewarded_video.ad_impression");
            }
        }
    }
}
