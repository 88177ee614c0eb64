/*
 * Suspendable block that looks up augmented SKU details through the billing manager singleton. It
 * uses the ids it was given, or, when that list is empty, the store's subscription ids followed by
 * its extra ids. Each branch stores its own label before the lookup (2 for given ids, 1 for store
 * ids), so a resumed invokeSuspend lands in the case that matches the pending call. Both resume
 * cases and the direct paths leave the lookup's value in list.
 */
package app.billing.pay;

import app.billing.log.PurchaseUpdateHandler;
import billing.NativeAdViewFactory;
import billing.pay.BillingPayManagerProxy;
import callbacks.ExtraInfo;
import errors.ErrorReporter;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import strings.ByteStringDecoder;

@DebugMetadata(c = "com.billing.pay.BillingPayBadge$getInAppData$1", f = "BillingPayBadge.kt", l = {34, 36},
        m = "invokeSuspend"
)
public final class InAppDataCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public ExtraInfo extra;
    // Captured ids, passed on unchanged by create and invoke so every copy of the block requests
    // the same products.
    public final List<String> skus;

    public InAppDataCoroutine(List<String> skus, ExtraInfo extra, Continuation<? super InAppDataCoroutine> completion) {
        super(2, (Continuation) completion);
        this.skus = skus;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InAppDataCoroutine(this.skus, null, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation c = (Continuation) p2;
        return (new InAppDataCoroutine(this.skus, null, c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        List list;
        switch (this.label) {
            case 0:
                NativeAdViewFactory.unwrapOrThrow(result);
                // A non-empty list is looked up as given, and the store is not consulted.
                if (!this.skus.isEmpty()) {
                    BillingPayManagerProxy.Companion.getClass();
                    BillingPayManagerProxy manager = BillingPayManagerProxy.SingletonHolder.INSTANCE;
                    List<String> requested = this.skus;
                    // Recorded before the call so a suspension resumes in case 2.
                    this.label = 2;
                    result = manager.findAugmentSkuDetails(requested, this);
                    if (result == suspended) {
                        return suspended;
                    }
                    list = (List) result;
                } else {
                    BillingPayManagerProxy.Companion.getClass();
                    BillingPayManagerProxy manager = BillingPayManagerProxy.SingletonHolder.INSTANCE;
                    // Set before the store check, so label is already 1 when a missing store
                    // aborts the block.
                    this.label = 1;
                    PurchaseUpdateHandler store = manager.purchaseStore;
                    // Without a purchase store there are no ids to fall back on, so the problem is
                    // reported through ErrorReporter and the block ends by throwing.
                    if (store == null) {
                        byte[] bytes = {};
                        ErrorReporter.report(StringDecoder.codec, bytes, new byte[]{});
                        throw null;
                    }
                    byte[] bytes = {};
                    StringDecoder.codec.getClass();
                    ByteStringDecoder.decode(bytes, new byte[]{});
                    List<String> extraIds = store.extraIds;
                    // CollectionsKt.plus builds a new list with subscription ids first and extra
                    // ids after, for example [s1, s2] plus [e1] gives [s1, s2, e1].
                    result = manager.findAugmentSkuDetails(CollectionsKt.plus(store.subsIds, extraIds), this);
                    if (result == suspended) {
                        return suspended;
                    }
                    list = (List) result;
                }
                break;
            // Cases 1 and 2 differ only in which lookup was pending; both take the resumed value
            // as the returned list.
            case 1:
                NativeAdViewFactory.unwrapOrThrow(result);
                list = (List) result;
                break;
            case 2:
                NativeAdViewFactory.unwrapOrThrow(result);
                list = (List) result;
                break;
            default:
                byte[] bytes = {};
                StringDecoder.codec.getClass();
                String message = ByteStringDecoder.decode(bytes, new byte[]{});
                throw new IllegalStateException(message);
        }

        // The lookup may return null, so size is only read on a non-null list.
        if (list != null) {
            list.size();
        }

        // the result is not handed on; this path always throws
        throw null;
    }
}
