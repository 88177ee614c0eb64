package app.billing.pay;

import app.billing.log.ProcessGuard;

import com.android.billingclient.api.BillingResult;

import decoder.StringDecoder;

import dj.k_2;

import billing.BillingClientStateListener;

public final class BillingSetupListener implements BillingClientStateListener {
    public final k_2<BillingResult> continuation;
    public final int reason;

    public BillingSetupListener(k_2<? super BillingResult> cancellableContinuation, int i) {
        this.continuation = (k_2<BillingResult>) cancellableContinuation;
        this.reason = i;
    }

    @Override
    public void onBillingServiceDisconnected() {
        if (this.continuation.a()) {
            return;
        }
        ProcessGuard.getLogger().info(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.reason);
        this.continuation.g(new DisconnectResumeHandler(this.reason), null);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (this.continuation.a()) {
            return;
        }
        ProcessGuard.getLogger().info(StringDecoder.decode(new byte[]{}, new byte[]{}) + billingResult.a
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.reason);
        this.continuation.g(new SetupFinishedResumeHandler(this.reason), billingResult);
    }
}
