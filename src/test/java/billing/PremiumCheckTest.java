/*
 * Robolectric tests of the premium flag through the real billing proxy and the subscription
 * screen, with store purchases supplied by PlayStoreStandIn. Both tests wait for the billing
 * client to report ready before asserting, since it connects in the background.
 */
package billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import billing.pay.BillingPayManagerProxy;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.Purchase;
import com.beldezo.chromecast.remotecontrol.BaseApplication;
import com.beldezo.chromecast.remotecontrol.ui.aty.SubActivity;

import java.util.function.BooleanSupplier;

import com.beldezo.chromecast.remotecontrol.AppStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J13: isPremium() for the unpaid user, and for a purchase that a test puts in the store: Play
 * hands it back, but the app's signature check (an empty key, masked algorithm names) refuses
 * it, so it is neither granted nor saved.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumCheckTest {

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // waitFor returns the condition's final value, so a timeout after about 5 s fails the test
        // here rather than in a later assert.
        assertTrue(AppStart.waitFor(condition));
    }

    @Test
    public void unpaidUserIsNotPremium() throws Exception {
        BillingPayManagerProxy billing = BillingPayManagerProxy.Holder.INSTANCE;
        // A set vipManager and a ready client show that billing set-up finished, so the false
        // result is not just an early read.
        waitUntil(() -> billing.vipManager != null && billing.billingClient.billingClient.isReady());
        assertFalse(BaseApplication.isPremium());
    }

    @Test
    public void aStorePurchaseThatFailsTheSignatureCheckGivesNoPremium() throws Exception {
        // Resets the store so no purchase from another test is handed back.
        PlayStoreStandIn.reset();
        // The purchase JSON has purchaseState 0 and is unacknowledged; the second argument is its
        // signature.
        PlayStoreStandIn.putPurchaseForFlow(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"premium_weekly\","
                + "\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"acknowledged\":false}", "c2lnbmF0dXJl"));
        BillingPayManagerProxy billing = BillingPayManagerProxy.Holder.INSTANCE;
        waitUntil(() -> billing.billingClient.billingClient.isReady());
        SubActivity screen = Robolectric.buildActivity(SubActivity.class).setup().get();
        // Waits for the weekly price to show before tapping, so the screen already has the
        // product.
        waitUntil(() -> "US$1.00".equals(screen.getBinding().weeklyPrice.getText().toString()));

        // Tapping the weekly option launches the purchase flow for premium_weekly.
        screen.getBinding().weeklyImage.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(PlayStoreStandIn.launchedFlows.contains("premium_weekly"));
        assertTrue(ShadowToast.showedToast(screen.getString(com.beldezo.chromecast.remotecontrol.R.string.purchase_failed)));
        assertFalse(BaseApplication.isPremium());
        // No purchase is kept as current after the refused one.
        assertNull(billing.vipManager.getCurrentPurchase());
    }
}
