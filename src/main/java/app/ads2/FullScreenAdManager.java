/*
 * Narrows BaseAdManager to full-screen ads whose load requests are RewardAdRequest and whose show
 * requests are RewardShowRequest. The ad and callback types stay open, and createRequest builds a
 * new RewardAdRequest for the slot with its flag set to true.
 */
package app.ads2;

import adcore.AdCallback;
import adcore.AdRequest;
import adcore.AdSettings;
import adcore.AdSlot;
import reward.RewardAdOptions;
import reward.RewardAdRequest;
import reward.RewardShowRequest;
import reward.SlotShowCallback;

public abstract class FullScreenAdManager<
        A extends AdSettings,
        I extends AdSettings,
        LCB extends AdCallback<I>,
        SCB extends SlotShowCallback<I>>
        extends BaseAdManager<
        A,
        I,
        RewardAdRequest,
        LCB,
        SCB,
        RewardShowRequest,
        RewardAdOptions> {

    @Override
    public final AdRequest createRequest(AdSlot adUnit) {
        return new RewardAdRequest(adUnit, true);
    }
}
