/*
 * Coroutine body behind acknowledge that re-caches one AugmentedSkuDetails. It first writes a
 * fresh time stamp under the sku plus a decoded suffix, then writes the serialized details under
 * the bare sku. Because the stamp is renewed, getProductDetail treats the entry as fresh for
 * another cacheMillis.
 */
package app.billing.purchase;

import android.content.Context;
import android.content.SharedPreferences;

import app.billing.pay.StringTable;

import errors.ErrorReporter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import model.AugmentedSkuDetails;

import strings.StringDecoder;

import support.PrefsStore;

@DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$updateAugmentedSkuDetails$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdateAugmentedSkuDetailsJob extends SuspendLambda implements Function2<Object, Object, Object> {

    // Already carries the purchasable flag that acknowledge set on it; it is serialized as it
    // stands.
    public final AugmentedSkuDetails details;

    public final InternalBillingRepository repository;

    public UpdateAugmentedSkuDetailsJob(AugmentedSkuDetails augmentedSkuDetails, InternalBillingRepository repository, Continuation<? super UpdateAugmentedSkuDetailsJob> completion) {
        super(2, (Continuation) completion);
        this.details = augmentedSkuDetails;
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateAugmentedSkuDetailsJob(details, repository, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new UpdateAugmentedSkuDetailsJob(details, repository, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String serialized = details.serialize();
        Context context = repository.context;
        if (context == null) {
            ErrorReporter.report(StringTable.codec, new byte[]{}, new byte[]{});
            throw null;
        }
        String str = details.sku + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = context.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE).edit();
        edit.putLong(str, currentTimeMillis);
        // commit blocks until the write is done, so the new stamp is stored before the details; a
        // read between the two writes sees the new stamp with the old details.
        edit.commit();
        Context context2 = repository.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            throw null;
        }
        // Overwrites the previous details cached for this sku.
        PrefsStore.put(context2, details.sku, serialized);
        return Unit.INSTANCE;
    }
}
