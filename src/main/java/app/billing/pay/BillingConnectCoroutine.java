package app.billing.pay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import app.billing.log.ProcessGuard;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.f_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;

import app.compat.core.ReceiverCompat;

import decoder.StringDecoder;

import dj.CoroutineScope;
import dj.l_2;
import dj.w0;

import fi.Unit;

import java.util.List;

import ji.Continuation;

import ki.CoroutineSingletons;

import li.DebugMetadata;
import li.SuspendLambda;

import si.Function2;

import billing.BillingClient;
import billing.ResultKt;
import billing.b0_2;
import billing.h0_2;
import billing.i0_2;
import billing.z;

@DebugMetadata(c = "", f = "BillingPayClient.kt", l = 687, m = "invokeSuspend")
public final class BillingConnectCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingPayClient client;
    public final int reason;
    public Object savedClient;
    public int retryCode;
    public int resumeState;

    public BillingConnectCoroutine(BillingPayClient client, int i, Continuation<? super BillingConnectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.client = client;
        this.reason = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BillingConnectCoroutine(this.client, this.reason, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BillingConnectCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.resumeState;
        int errorCode = 1;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            BillingPayClient billingPayClient = (BillingPayClient) this.savedClient;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Nothing to do when the billing client is already connected.
            if (this.client.billingClient.isReady()) {
                return null;
            }
            int i2 = this.reason;
            BillingPayClient billingPayClient = this.client;
            this.savedClient = billingPayClient;
            this.retryCode = i2;
            this.resumeState = 1;
            l_2 cancellableContinuation = new l_2<>(1, w0.n(this));
            cancellableContinuation.u();
            ProcessGuard.getLogger().info(StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
            BillingClient billingClient = billingPayClient.billingClient;
            BillingSetupListener listener = new BillingSetupListener(cancellableContinuation, i2);
            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
            connect:
            {
                if (billingClientImpl.isReady()) {
                    zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
                    b0_2 logger = billingClientImpl.f;
                    zzfe builder = zzff.zzv();
                    builder.zzj(6);
                    logger.b((zzff) builder.zzc());
                    listener.onBillingSetupFinished(f_2.i);
                } else if (billingClientImpl.a == 1) {
                    zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
                    b0_2 logger = billingClientImpl.f;
                    BillingResult result = f_2.d;
                    logger.a(q2.c_2.g(37, 6, result));
                    listener.onBillingSetupFinished(result);
                } else if (billingClientImpl.a == 3) {
                    zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    b0_2 logger = billingClientImpl.f;
                    BillingResult result = f_2.j;
                    logger.a(q2.c_2.g(38, 6, result));
                    listener.onBillingSetupFinished(result);
                } else {
                    billingClientImpl.a = 1;
                    i0_2 broadcastManager = billingClientImpl.d;
                    IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                    h0_2 receiverHolder = broadcastManager.b;
                    if (!receiverHolder.c) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        Context context = broadcastManager.a;
                        i0_2 owner = receiverHolder.d;
                        if (sdkInt >= 33) {
                            ReceiverCompat.registerReceiver(context, owner.b, intentFilter);
                        } else {
                            context.registerReceiver(owner.b, intentFilter);
                        }
                        receiverHolder.c = true;
                    }
                    zzb.zzi("BillingClient", "Starting in-app billing setup.");
                    billingClientImpl.h = new z(billingClientImpl, listener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> queryIntentServices = billingClientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && serviceName != null) {
                                ComponentName componentName = new ComponentName(packageName, serviceName);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", billingClientImpl.b);
                                if (billingClientImpl.e.bindService(intent2, billingClientImpl.h, 1)) {
                                    zzb.zzi("BillingClient", "Service was bonded successfully.");
                                    break connect;
                                }
                                zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            } else {
                                zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            }
                        }
                    } else {
                        errorCode = 41;
                    }
                    billingClientImpl.a = 0;
                    zzb.zzi("BillingClient", "Billing service unavailable on device.");
                    b0_2 logger = billingClientImpl.f;
                    BillingResult result = f_2.c;
                    logger.a(q2.c_2.g(errorCode, 6, result));
                    listener.onBillingSetupFinished(result);
                }
            }
            obj = cancellableContinuation.t();
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return obj;
    }
}
