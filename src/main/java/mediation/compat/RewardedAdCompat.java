/*
 * Two deprecated static hooks for rewarded ad start and completion. Both bodies are empty, so
 * calling either has no effect on the listener or the ad.
 */
package mediation.compat;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;

public final class RewardedAdCompat {
    @Deprecated
    public static void notifyRewardedStarted(final MaxRewardedAdListener rewardedAdListener, @NonNull final MaxAd ad) {
    }
    @Deprecated
    public static void notifyRewardedCompleted(final MaxRewardedAdListener rewardedAdListener, @NonNull final MaxAd ad) {
    }
}
