/*
 * Coroutine body that, for each product id in a list, writes null over the stored non-consumable
 * purchase record and re-saves that product's cached details marked purchasable. It walks the ids
 * with one iterator and calls the repository's getProductDetail and then acknowledge, both of
 * which may suspend. savedIterator and label carry the loop position across those suspensions, so
 * invokeSuspend resumes mid-list instead of starting over. Ids with no cached detail entry in the
 * preferences file are passed over untouched.
 */
package app.billing.purchase;

import android.content.Context;

import app.billing.pay.StringTable;

import errors.ErrorReporter;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.AugmentedSkuDetails;

import strings.StringDecoder;

import support.PrefsStore;

@DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$clearNonConsumePurchase$2", f = "BillingRepository.kt", l = {208,
        209}, m = "invokeSuspend")
public final class ClearNonConsumePurchaseJob extends SuspendLambda implements Function2<Object, Object, Object> {

    // Iterator over productIds, stored here before each suspending call so that resumption
    // continues with the next id rather than restarting the list.
    public Object savedIterator;

    // Resume point: 0 before starting, 1 after getProductDetail suspended, 2 after acknowledge
    // suspended; any other value is rejected with IllegalStateException.
    public int label;

    public final List<String> productIds;

    public final InternalBillingRepository repository;

    public ClearNonConsumePurchaseJob(List<String> productIds,
                                      InternalBillingRepository repository,
                                      Continuation<? super ClearNonConsumePurchaseJob> completion) {
        super(2, (Continuation) completion);
        this.productIds = productIds;
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ClearNonConsumePurchaseJob(productIds, repository, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new ClearNonConsumePurchaseJob(productIds, repository, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    // Each call returns either Unit once the iterator is exhausted or the suspended marker; on
    // resume, result carries the value of the call that suspended.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        Iterator it;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    throw new IllegalStateException(message);
                }
                // Resuming from state 2: acknowledge has finished, so only the iterator is
                // restored and the loop moves on to the next id.
                it = (Iterator) this.savedIterator;
                ResultKt.throwOnFailure(result);
            } else {
                // Resuming from state 1: result is the AugmentedSkuDetails that getProductDetail
                // produced, so the acknowledge step that the suspension interrupted runs here
                // before the loop continues.
                it = (Iterator) this.savedIterator;
                ResultKt.throwOnFailure(result);
                AugmentedSkuDetails details = (AugmentedSkuDetails) result;
                if (details != null) {
                    InternalBillingRepository repository = this.repository;
                    this.savedIterator = it;
                    this.label = 2;
                    if (repository.acknowledge(details, true, this) == suspended) {
                        return suspended;
                    }
                }
            }
        } else {
            ResultKt.throwOnFailure(result);
            // Fresh start: ids are visited in list order, and an empty list returns Unit at once.
            it = productIds.iterator();
        }
        while (true) {
            if (it.hasNext()) {
                String productId = (String) it.next();
                Context context = repository.context;
                if (context == null) {
                    ErrorReporter.report(StringTable.codec, new byte[]{}, new byte[]{});
                    throw null;
                }
                // Only ids that exist as a bare key are processed; the bare id is where product
                // details are cached, while the purchase record sits under the prefixed key from
                // buildPrefKey.
                if (context.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE).contains(productId)) {
                    InternalBillingRepository owner = repository;
                    Context ownerContext = owner.context;
                    if (ownerContext == null) {
                        ErrorReporter.report(StringTable.codec, new byte[]{}, new byte[]{});
                        throw null;
                    }
                    // Writes null to the prefixed purchase key before the details are reloaded.
                    PrefsStore.put(ownerContext, InternalBillingRepository.buildPrefKey(owner, productId), null);
                    InternalBillingRepository loader = repository;
                    // Iterator and label are saved before the call, so a suspension here resumes
                    // in state 1.
                    this.savedIterator = it;
                    this.label = 1;
                    Object productDetail = loader.getProductDetail(productId, this);
                    if (productDetail == suspended) {
                        return suspended;
                    }
                    AugmentedSkuDetails details = (AugmentedSkuDetails) productDetail;
                    // Null details, for example an entry older than cacheMillis, skip acknowledge,
                    // but the purchase record has already been written over.
                    if (details != null) {
                        InternalBillingRepository updater = repository;
                        this.savedIterator = it;
                        this.label = 2;
                        if (updater.acknowledge(details, true, this) == suspended) {
                            // Breaking out returns the suspended marker below; label 2 already
                            // records where to resume.
                            break;
                        }
                    }
                }
                continue;
            }
            return Unit.INSTANCE;
        }
        return suspended;
    }
}
