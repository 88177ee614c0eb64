/*
 * Handles each purchase record from the billing client's purchase flow and picks the work by the
 * ordinal of record.owner. Ordinal 0 launches a purchase and makes the returned VipStatus current.
 * Ordinal 2 records the purchase, fetches its product detail and acknowledges it. Ordinal 3
 * consumes the extra ids when the VIP history is non-empty, then asks the listener to refresh.
 * Ordinal 1 verifies an active VIP purchase on the IO dispatcher and clears purchases that fail.
 * Every path that does not throw ends by sending Unit on the client's event channel. handleState
 * is a state machine whose labeled blocks are the steps that follow each suspension, and
 * EmitContinuation carries its values between them.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

import app.billing.PurchaseRecord;

import app.billing.log.ProcessGuard;

import app.billing.log.PurchaseUpdateHandler;

import app.billing.purchase.PurchaseManager;

import app.vip.VipManager;

import billing.pay.BillingPayManagerProxy;

import errors.ErrorReporter;

import com.android.billingclient.api.Purchase;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlinx.coroutines.channels.SendChannel;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import listener.VipStatusListener;

import model.AugmentedSkuDetails;

import model.VipStatus;

import kotlin.ResultKt;

import strings.StringDecoder;

public final class PurchaseCollector<T> implements FlowCollector {
    /**
     * Manager whose skuRepository, vipManager, purchaseStore, callback and billingClient are read
     * on each emit. Where a path needs one of these and it is null, throwUninitialized is called.
     */
    public final BillingPayManagerProxy proxy;

    public PurchaseCollector(BillingPayManagerProxy BillingPayManagerProxy) {
        this.proxy = BillingPayManagerProxy;
    }

    /**
     * Keeps handleState's live values across suspensions. The record field holds a different type
     * depending on the label: the PurchaseRecord at 2, the VipManager at 5 and 7, and the proxy at
     * 6. The manager field holds the VipManager at 6.
     */
    @DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy$init$7$1$1", f = "BillingPayManagerProxy.kt", l = {187, 202,
            208, 210, 226, 246, 269, 280}, m = "emit")
    private final class EmitContinuation extends ContinuationImpl {
        public Object collector;
        public Object record;
        public Object manager;
        public Object result;
        // Next resume point, from 1 to 8. The sign bit is set on resumption so handleState can
        // tell a resumed call from a fresh one.
        public int label;

        public EmitContinuation(Continuation dVar) {
            super(dVar);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Keeps the finished step's outcome where handleState reads it as result.
            this.result = obj;
            int i10 = this.label;
            // For example, label 3 becomes 0x80000003, and handleState sees the bit, subtracts it
            // to get 3 and continues at case 3. Passing null as record works because the only
            // resumed step that needs the record, case 2, reads it from the field.
            this.label = i10 | Integer.MIN_VALUE;
            return PurchaseCollector.this.handleState(null, this);
        }
    }

    @Override
    public Object emit(Object obj, Continuation dVar) {
        // The flow delivers values as Object, and the cast assumes only PurchaseRecord values
        // arrive here. filterNotNull upstream keeps record non-null for case 0.
        return handleState((PurchaseRecord) obj, dVar);
    }

    public final Object handleState(PurchaseRecord record, Continuation<? super Unit> completion) {
        EmitContinuation emitContinuation;
        resume: {
            // A continuation of another type, or an EmitContinuation without the sign bit, marks a
            // fresh call, so a new EmitContinuation wraps completion.
            if (EmitContinuation.class.isInstance(completion)) {
                emitContinuation = (EmitContinuation) (Object) completion;
                int i10 = emitContinuation.label;
                if ((i10 & Integer.MIN_VALUE) != 0) {
                    // Subtracting the bit restores the plain label before the switch reads it.
                    emitContinuation.label = i10 - Integer.MIN_VALUE;
                    break resume;
                }
            }
            emitContinuation = new EmitContinuation(completion);
        }
        Object result = emitContinuation.result;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = emitContinuation.label;
        // Stays false when no verifier is set, so that path clears purchases just as a failed
        // check does.
        boolean verified = false;
        PurchaseCollector<T> collector;
        // Each labeled block ends just before the code of one later step, and breaking to a label
        // continues right after that block. For example, break fetchDetail goes on to the product
        // detail lookup, and break sendUpdate jumps to the event send.
        sendUpdate: {
            storePurchase: {
                statusHandled: {
                    VipManager vipManager;
                    clearCurrent: {
                        BillingPayManagerProxy billingPayManagerProxy;
                        checkVerified: {
                            verifiedResult: {
                                detailResult: {
                                    fetchDetail: {
                                        VipManager statusManager;
                                        switch (label) {
                                            case 0: {
                                                ResultKt.throwOnFailure(result);
                                                // An ordinal outside 0 to 3 does nothing but send
                                                // the event.
                                                int ordinal = record.owner.ordinal();
                                                if (ordinal != 0) {
                                                    if (ordinal != 1) {
                                                        if (ordinal == 2) {
                                                            ProcessGuard.randomRequestId();
                                                            PurchaseManager purchaseStore = this.proxy.skuRepository;
                                                            if (purchaseStore == null) {
                                                                ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
                                                                throw null;
                                                            }
                                                            String signature = record.signature;
                                                            Purchase purchase = record.purchase;
                                                            // Both values are saved because, after resuming,
                                                            // case 2 needs record.signature for the product
                                                            // detail lookup.
                                                            emitContinuation.collector = this;
                                                            emitContinuation.record = record;
                                                            emitContinuation.label = 2;
                                                            // Only failure of recordPurchase matters: case 2
                                                            // rethrows it, and on success the flow goes on to
                                                            // fetch the product detail.
                                                            if (purchaseStore.recordPurchase(purchase, signature, emitContinuation) == coroutine_suspended) {
                                                                return coroutine_suspended;
                                                            }
                                                            collector = this;
                                                            break fetchDetail;
                                                        }
                                                        if (ordinal == 3) {
                                                            BillingPayManagerProxy billingPayManagerProxy2 = this.proxy;
                                                            statusManager = billingPayManagerProxy2.vipManager;
                                                            if (statusManager != null) {
                                                                ProcessGuard.randomRequestId();
                                                                // When the history is empty, or vipManager is null,
                                                                // nothing is consumed and no refresh happens, and
                                                                // control falls through to the plain event send.
                                                                if (!statusManager.reporter.getHistory().isEmpty()) {
                                                                    PurchaseManager purchaseStore = billingPayManagerProxy2.skuRepository;
                                                                    if (purchaseStore == null) {
                                                                        ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
                                                                        throw null;
                                                                    }
                                                                    PurchaseUpdateHandler purchaseUpdateHandler = billingPayManagerProxy2.purchaseStore;
                                                                    if (purchaseUpdateHandler == null) {
                                                                        ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
                                                                        throw null;
                                                                    }
                                                                    List<String> list = purchaseUpdateHandler.extraIds;
                                                                    emitContinuation.collector = this;
                                                                    // statusManager is kept in record so that case 5 can
                                                                    // still reach its listener after resuming.
                                                                    emitContinuation.record = statusManager;
                                                                    emitContinuation.label = 5;
                                                                    if (purchaseStore.consume(list, emitContinuation) == coroutine_suspended) {
                                                                        return coroutine_suspended;
                                                                    }
                                                                    collector = this;
                                                                    // This unlabeled break only leaves the switch, so
                                                                    // the listener refresh below runs next.
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        billingPayManagerProxy = this.proxy;
                                                        vipManager = billingPayManagerProxy.vipManager;
                                                        if (vipManager != null) {
                                                            ProcessGuard.randomRequestId();
                                                            // The vipStatus delegate is read as a Boolean. When
                                                            // it is false, or vipManager is null, only the event
                                                            // is sent.
                                                            if ((Boolean) vipManager.vipStatus.getValue(vipManager, VipManager.delegatedProperties[0])) {
                                                                // With no verifier, verification is skipped and
                                                                // verified stays false, so purchases get cleared.
                                                                if (billingPayManagerProxy.callback != null) {
                                                                    // withContext suspends this collector until
                                                                    // VerifyPurchaseContinuation returns its Boolean on
                                                                    // the IO dispatcher. The verifiedResult step then
                                                                    // reads that Boolean from result.
                                                                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                                                    VerifyPurchaseContinuation verifyPurchaseContinuation = new VerifyPurchaseContinuation(vipManager, billingPayManagerProxy, null);
                                                                    emitContinuation.collector = this;
                                                                    // The proxy and vipManager are both saved because
                                                                    // the clear step needs skuRepository and the step
                                                                    // after it calls setCurrentPurchase on vipManager.
                                                                    emitContinuation.record = billingPayManagerProxy;
                                                                    emitContinuation.manager = vipManager;
                                                                    emitContinuation.label = 6;
                                                                    result = BuildersKt.withContext(dispatcher, verifyPurchaseContinuation, emitContinuation);
                                                                    if (result == coroutine_suspended) {
                                                                        return coroutine_suspended;
                                                                    }
                                                                    collector = this;
                                                                    break verifiedResult;
                                                                }
                                                                collector = this;
                                                                break checkVerified;
                                                            }
                                                        }
                                                    }
                                                    // Reached by ordinal 1 without an active VIP
                                                    // manager, by ordinal 3 without a consumable
                                                    // history, and by any other ordinal.
                                                    collector = this;
                                                    break sendUpdate;
                                                }
                                                // Ordinal 0: the VipStatus that launchPurchase
                                                // returns stays in result and is read after the
                                                // storePurchase block.
                                                ProcessGuard.randomRequestId();
                                                PurchaseManager purchaseStore = this.proxy.skuRepository;
                                                if (purchaseStore == null) {
                                                    ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
                                                    throw null;
                                                }
                                                Purchase purchase = record.purchase;
                                                String signature = record.signature;
                                                emitContinuation.collector = this;
                                                // Only the collector is saved, since nothing else is
                                                // needed after the launch.
                                                emitContinuation.label = 1;
                                                result = purchaseStore.launchPurchase(purchase, signature, emitContinuation);
                                                if (result == coroutine_suspended) {
                                                    return coroutine_suspended;
                                                }
                                                collector = this;
                                                break storePurchase;
                                            }
                                            case 1:
                                                // Each resume branch restores the saved values and
                                                // rethrows a failed step through throwOnFailure
                                                // before continuing with the step after it.
                                                collector = (PurchaseCollector<T>) emitContinuation.collector;
                                                ResultKt.throwOnFailure(result);
                                                break storePurchase;
                                            case 2:
                                                record = (PurchaseRecord) emitContinuation.record;
                                                collector = (PurchaseCollector<T>) emitContinuation.collector;
                                                ResultKt.throwOnFailure(result);
                                                break fetchDetail;
                                            case 3:
                                                collector = (PurchaseCollector<T>) emitContinuation.collector;
                                                ResultKt.throwOnFailure(result);
                                                break detailResult;
                                            case 4:
                                                collector = (PurchaseCollector<T>) emitContinuation.collector;
                                                ResultKt.throwOnFailure(result);
                                                break sendUpdate;
                                            case 5:
                                                statusManager = (VipManager) emitContinuation.record;
                                                collector = (PurchaseCollector<T>) emitContinuation.collector;
                                                ResultKt.throwOnFailure(result);
                                                break;
                                            case 6:
                                                vipManager = (VipManager) emitContinuation.manager;
                                                billingPayManagerProxy = (BillingPayManagerProxy) emitContinuation.record;
                                                collector = (PurchaseCollector<T>) emitContinuation.collector;
                                                ResultKt.throwOnFailure(result);
                                                break verifiedResult;
                                            case 7:
                                                vipManager = (VipManager) emitContinuation.record;
                                                collector = (PurchaseCollector<T>) emitContinuation.collector;
                                                ResultKt.throwOnFailure(result);
                                                break clearCurrent;
                                            // The event send was the last step, so resuming after
                                            // it only completes the call.
                                            case 8:
                                                ResultKt.throwOnFailure(result);
                                                return Unit.INSTANCE;
                                            // Any label outside 0 to 8 throws
                                            // IllegalStateException.
                                            default: {
                                                byte[] bArr = new byte[0];
                                                byte[] bArr2 = new byte[0];
                                                StringTable.codec.getClass();
                                                throw new IllegalStateException(StringDecoder.decode(bArr, bArr2));
                                            }
                                        }
                                        // consumed purchases: let the listener refresh the VIP status
                                        VipStatusListener statusListener = statusManager.delegate;
                                        if (statusListener != null) {
                                            statusListener.vipStatusRefresh();
                                        }
                                        // After the refresh, the later blocks are skipped and only
                                        // the event is sent.
                                        break statusHandled;
                                    }
                                    // Product detail lookup for ordinal 2, keyed by
                                    // record.signature, reached on the direct path and after case
                                    // 2.
                                    PurchaseManager purchaseStore = collector.proxy.skuRepository;
                                    if (purchaseStore == null) {
                                        ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
                                        throw null;
                                    }
                                    String signature = record.signature;
                                    emitContinuation.collector = collector;
                                    // record is cleared before suspending because no later step
                                    // reads it.
                                    emitContinuation.record = null;
                                    emitContinuation.label = 3;
                                    result = purchaseStore.getProductDetail(signature, emitContinuation);
                                    if (result == coroutine_suspended) {
                                        return coroutine_suspended;
                                    }
                                }
                                // A null detail skips acknowledgement, but the event is still
                                // sent.
                                AugmentedSkuDetails skuDetails = (AugmentedSkuDetails) result;
                                if (skuDetails != null) {
                                    PurchaseManager purchaseStore = collector.proxy.skuRepository;
                                    if (purchaseStore == null) {
                                        ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
                                        throw null;
                                    }
                                    emitContinuation.collector = collector;
                                    emitContinuation.label = 4;
                                    // Case 4 rethrows a failed acknowledgement. Otherwise, both
                                    // there and on the direct path, the event is sent next.
                                    if (purchaseStore.acknowledge(skuDetails, false, emitContinuation) == coroutine_suspended) {
                                        return coroutine_suspended;
                                    }
                                }
                                break sendUpdate;
                            }
                            // Case 6 also lands here. VerifyPurchaseContinuation only returns true
                            // or false, which is unboxed into verified.
                            verified = (Boolean) result;
                        }
                        // a purchase that did not verify is cleared
                        if (verified) {
                            break sendUpdate;
                        }
                        // A purchase that fails verification, or that has no verifier, goes
                        // through clearPurchases, and then the current purchase is reset.
                        PurchaseManager purchaseStore = billingPayManagerProxy.skuRepository;
                        if (purchaseStore == null) {
                            ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
                            throw null;
                        }
                        emitContinuation.collector = collector;
                        emitContinuation.record = vipManager;
                        // manager is nulled so the suspension does not keep the proxy, and
                        // vipManager moves to record for case 7.
                        emitContinuation.manager = null;
                        emitContinuation.label = 7;
                        if (purchaseStore.clearPurchases(emitContinuation) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    }
                    // Runs only after clearPurchases has completed, so the current purchase is
                    // dropped after the stored ones.
                    vipManager.setCurrentPurchase(null);
                }
                break sendUpdate;
            }
            // Ordinal 0 ends here. The launched purchase's VipStatus becomes current if a VIP
            // manager exists, and a null manager just skips this.
            VipStatus vipStatus = (VipStatus) result;
            VipManager currentManager = collector.proxy.vipManager;
            if (currentManager != null) {
                currentManager.setCurrentPurchase(vipStatus);
            }
        }
        // Every path needs the billing client at this point. If it is null, the call throws after
        // the earlier steps have already run.
        BillingPayClient billingPayClient = collector.proxy.billingClient;
        if (billingPayClient == null) {
            ErrorReporter.throwUninitialized(StringTable.codec, new byte[]{}, new byte[]{});
            throw null;
        }
        SendChannel eventChannel = billingPayClient.eventChannel;
        Unit unit = Unit.INSTANCE;
        // The saved fields are cleared so that the suspension during send holds no reference to
        // the record, the proxy or the managers.
        emitContinuation.collector = null;
        emitContinuation.record = null;
        emitContinuation.manager = null;
        emitContinuation.label = 8;
        // send suspends while the channel cannot take the element, for example when its buffer is
        // full.
        if (eventChannel.send(unit, emitContinuation) == coroutine_suspended) {
            return coroutine_suspended;
        }
        return Unit.INSTANCE;
    }
}
