/*
 * Registers three subscription products with PlayStoreStandIn and waits until the billing client
 * is ready. It then opens SubActivity and checks that each product's price is shown, then starts a
 * monthly purchase and checks that premium stays off. waitUntil turns a false result from
 * AppStart.waitFor into a test failure.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import billing.pay.BillingPayManagerProxy;

import com.android.billingclient.api.PlayStoreStandIn;
import com.beldezo.chromecast.remotecontrol.BaseApplication;

import java.util.function.BooleanSupplier;

import com.beldezo.chromecast.remotecontrol.AppStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12: the subscription screen shows the store's three plans; buying one ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SubActivityTest {

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        assertTrue(AppStart.waitFor(condition));
    }

    @Test
    public void showsThePlansAndABuyEndsWithoutPremium() throws Exception {
        // The store is reset first so products or launched flows from earlier tests in the JVM are
        // not seen.
        PlayStoreStandIn.reset();
        PlayStoreStandIn.setProduct("premium_weekly", "US$1.99", 1990000L, "USD", "P1W");
        PlayStoreStandIn.setProduct("premium_monthly", "US$4.99", 4990000L, "USD", "P1M");
        PlayStoreStandIn.setProduct("premium_yearly", "US$29.99", 29990000L, "USD", "P1Y");
        BillingPayManagerProxy billing = BillingPayManagerProxy.Holder.INSTANCE;
        waitUntil(() -> billing.billingClient.billingClient.isReady());

        SubActivity screen = Robolectric.buildActivity(SubActivity.class).setup().get();
        // Prices arrive after the screen is built, so the test waits for the yearly one before
        // reading all three.
        waitUntil(() -> "US$29.99".equals(screen.getBinding().yearlyPrice.getText().toString()));
        assertEquals("US$1.99", screen.getBinding().weeklyPrice.getText().toString());
        assertEquals("US$4.99", screen.getBinding().monthlyPrice.getText().toString());
        assertEquals("US$29.99", screen.getBinding().yearlyPrice.getText().toString());

        screen.getBinding().monthlyImage.performClick();
        // The purchase flow must have been launched for premium_monthly, and purchaseStore must
        // have stopped reporting ready, before premium is checked.
        waitUntil(() -> PlayStoreStandIn.launchedFlows.contains("premium_monthly") && !billing.purchaseStore.isReady());
        assertFalse(BaseApplication.isPremium());
    }
}
