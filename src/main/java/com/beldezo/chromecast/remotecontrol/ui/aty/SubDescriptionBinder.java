/*
 * Coroutine body that fills in the yearly plan. It writes the pricing phase's formatted price into
 * the yearly price label and makes the yearly image start a purchase for that phase's product id
 * and offer token. create copies the activity and phase into a fresh instance for each
 * continuation, and invoke runs that copy straight through with Unit.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import kotlin.ResultKt;

import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import model.PricingPhase;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.beldezo.chromecast.remotecontrol.ui.aty.SubActivity$getSubData$1$6$1", f = "SubActivity.kt", l = {}, m = "invokeSuspend")
public final class SubDescriptionBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubActivity activity;
    public final PricingPhase info;

    public SubDescriptionBinder(SubActivity subActivity, PricingPhase pricingPhase, Continuation continuation) {
        super(2, continuation);
        this.activity = subActivity;
        this.info = pricingPhase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubDescriptionBinder(this.activity, this.info, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubDescriptionBinder) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        SubActivity subActivity = this.activity;
        // This touches Android views, so it must run on the main thread.
        TextView yearlyPrice = subActivity.getBinding().yearlyPrice;
        PricingPhase pricingPhase = this.info;
        yearlyPrice.setText(pricingPhase.formattedPrice);
        String str = pricingPhase.productId;
        // Null ids and tokens become empty strings so that SubscriptionClickListener's null checks
        // do not throw on tap. A null price shows as empty text in the TextView.
        if (str == null) {
            str = "";
        }
        String str3 = pricingPhase.offerToken;
        subActivity.getBinding().yearlyImage.setOnClickListener(subActivity.new SubscriptionClickListener(str, str3 != null ? str3 : ""));
        // There is no suspension point, so the body always finishes in one step with Unit.
        return Unit.INSTANCE;
    }
}
