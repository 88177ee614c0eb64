/*
 * Finishes manager setup by loading the current purchase state and building the VipManager from
 * it. The coroutine first suspends on the purchase manager's refreshPurchases. It then combines
 * the returned VipStatus with the registry from cacheLazy, the same purchase manager and the
 * configured status listener, and assigns the result to vipManager. skuRepository must be set
 * before launch; otherwise throwUninitialized is reached in either state.
 */
package app.billing.pay;

import app.billing.purchase.PurchaseManager;
import app.billing.purchase.PurchaseStore;
import app.vip.ContextRegistry;
import app.vip.VipManager;

import listener.VipStatusListener;

import strings.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import errors.ErrorReporter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import billing.pay.BillingPayManagerProxy;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import model.VipStatus;

@DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy$init$4", f = "BillingPayManagerProxy.kt", l = 144, m = "invokeSuspend")
public final class BillingManagerInitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingPayManagerProxy.Companion.ProxyConfig listener;
    public final BillingPayManagerProxy manager;
    /**
     * 0 before refreshPurchases is called; 1 once it has been called and this instance waits for
     * its result.
     */
    public int state;

    public BillingManagerInitCoroutine(BillingPayManagerProxy proxy, BillingPayManagerProxy.Companion.ProxyConfig proxyConfig, Continuation<? super BillingManagerInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.manager = proxy;
        this.listener = proxyConfig;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BillingManagerInitCoroutine(this.manager, this.listener, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BillingManagerInitCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            PurchaseManager purchaseManager = this.manager.skuRepository;
            if (purchaseManager == null) {
                // Throws because the property has not been initialized yet.
                ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
                // throw null only ends the branch for Java's flow analysis; throwUninitialized
                // does the actual throwing.
                throw null;
            }
            // Set before the call because refreshPurchases may resume this object later, and that
            // resume re-enters invokeSuspend.
            this.state = 1;
            // Passing this lets refreshPurchases resume here later. A direct return skips
            // suspension and falls through with the VipStatus already in obj.
            obj = purchaseManager.refreshPurchases(this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Both paths arrive here with obj holding the VipStatus produced by refreshPurchases.
        VipStatus vipStatus = (VipStatus) obj;
        BillingPayManagerProxy proxy = this.manager;
        BillingPayManagerProxy proxy2 = this.manager;
        BillingPayManagerProxy.Companion proxyCompanion = BillingPayManagerProxy.Companion;
        ContextRegistry registry = (ContextRegistry) proxy2.cacheLazy.getValue();
        // Read again rather than reused, because the local from state 0 does not survive a
        // suspension; the null check repeats for the same reason.
        PurchaseManager purchaseStore = this.manager.skuRepository;
        if (purchaseStore == null) {
            ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
            throw null;
        }
        VipStatusListener vipListener = this.listener.vipStatusListener;
        proxy.vipManager = new VipManager(registry, vipStatus, purchaseStore, vipListener);
        return Unit.INSTANCE;
    }
}
