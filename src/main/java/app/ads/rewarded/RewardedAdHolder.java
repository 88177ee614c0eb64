/*
 * Wraps a loaded Google Mobile Ads RewardedAd so it can be stored where AdSettings values are
 * expected.
 */
package app.ads.rewarded;

import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.AdSettings;

/**
 * A loaded rewarded ad.
 */
public final class RewardedAdHolder extends AdSettings {
    public final RewardedAd rewardedAd;

    public RewardedAdHolder(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }
}
