/*
 * Abstract billing client contract: callers may check readiness from any thread, then launch the
 * purchase flow on the UI thread and receive a non-null BillingResult.
 */
package billing;

import android.app.Activity;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;

public abstract class BillingFlowLauncher {
    @AnyThread
    public abstract boolean isReady();

    @NonNull
    @UiThread
    public abstract BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params);
}
