/*
 * Turns the server's reward verdict into an event on the activity's listener. Only a non-null
 * response with status 200 counts as success; any other response, and the failure callback, report
 * failure. The listener is read at each callback, so the event is dropped when it is null.
 */
package ads.rewarded;

import controller.AdController.AdEventListener;
import reward.RewardResponse;
import reward.ServerRewardClient.RewardCallback;

public final class ServerRewardListener implements RewardCallback {
    public final RewardedVideoAdActivity adActivity;

    public ServerRewardListener(RewardedVideoAdActivity activity) {
        adActivity = activity;
    }

    @Override
    public final void onRewardFailed() {
        AdEventListener adEventListener = adActivity.eventListener;
        if (adEventListener != null) {
            adEventListener.onEvent("com.facebook.ads.rewarded_video.server_reward_failed");
        }
    }

    @Override
    public final void onRewardResponse(RewardResponse rewardResponse) {
        AdEventListener adEventListener = adActivity.eventListener;
        if (adEventListener == null) {
            return;
        } else {
            // Defaults to failure, so a null response or a status such as 500 or 204 still reports
            // failure.
            String result = "com.facebook.ads.rewarded_video.server_reward_failed";
            if (rewardResponse != null && rewardResponse.statusCode == 200) {
                result = "com.facebook.ads.rewarded_video.server_reward_success";
            }
            adEventListener.onEvent(result);
        }
        return;
    }
}
