/*
 * Lists the events of a full-screen ad while it is shown, typed by I, though onShowStarted takes
 * the ad as plain AdSettings rather than I.
 */
package adcore;

import ads.AdSettings;
import app.ads2.AdErrorInfo;
import events.RewardEvent;

/**
 * What a full-screen (rewarded) ad reports while it is shown: it starts, shows, earns its reward,
 * closes; onFinished ends every show, true when it was shown to its end.
 */
public interface Callback<I extends AdSettings> {
    void onShowStarted(AdSettings ad);

    void onAdShowed();

    void onAdClicked();

    void onAdImpression();

    void onAdClosed();

    void onShowFailed(AdErrorInfo error);

    void onFinished(boolean shown);

    void onRewardEarned(RewardEvent event);
}
