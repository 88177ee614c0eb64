/*
 * Pairs the granted AdMob RewardItem with an int kind; both are fixed at construction.
 */
package events;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * A reward a rewarded ad granted.
 */
public final class RewardEvent {
    public final RewardItem item;
    public final int kind;

    public RewardEvent(RewardItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }
}
