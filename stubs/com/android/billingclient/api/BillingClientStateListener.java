// Stand-in for Play Billing's com.android.billingclient.api.BillingClientStateListener (library not served).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
