/*
 * Bridges the billing client's connection callbacks to a waiting coroutine. Whichever of
 * setup-finished or disconnected arrives first resumes the continuation: the first with its
 * BillingResult, the second with null. Each callback logs the reason code and attaches a handler
 * that runs if the resumed value is dropped because of cancellation.
 */
package app.billing.pay;

import app.billing.log.ProcessGuard;

import com.android.billingclient.api.BillingResult;

import strings.StringDecoder;

import kotlinx.coroutines.CancellableContinuation;

import com.android.billingclient.api.BillingClientStateListener;

public final class BillingSetupListener implements BillingClientStateListener {
    public final CancellableContinuation<BillingResult> continuation;
    public final int reason;

    public BillingSetupListener(CancellableContinuation<? super BillingResult> cancellableContinuation, int i) {
        this.continuation = (CancellableContinuation<BillingResult>) cancellableContinuation;
        this.reason = i;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A later callback, such as a disconnect after setup finished, finds the continuation
        // completed and returns, since resuming it a second time would throw.
        if (this.continuation.isCompleted()) {
            return;
        }
        ProcessGuard.getLogger().info(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.reason);
        this.continuation.resume(null, new DisconnectResumeHandler(this.reason));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (this.continuation.isCompleted()) {
            return;
        }
        ProcessGuard.getLogger().info(StringDecoder.decode(new byte[]{}, new byte[]{}) + billingResult.getResponseCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.reason);
        this.continuation.resume(billingResult, new SetupFinishedResumeHandler(this.reason));
    }
}
