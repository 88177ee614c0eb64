package com.beldezo.chromecast.remotecontrol.ui.aty;

import billing.NativeAdViewFactory;

import android.widget.TextView;

import dj.CoroutineScope;

import fi.Unit;

import ji.Continuation;

import ki.CoroutineSingletons;

import li.DebugMetadata;
import li.SuspendLambda;

import product.PricingPhase;

import si.Function2;

@DebugMetadata(c = "com.beldezo.chromecast.remotecontrol.ui.aty.SubActivity$getSubData$1$2$1", f = "SubActivity.kt", l = {}, m = "invokeSuspend")
public final class SubTitleBinder extends SuspendLambda implements Function2 {
    public final SubActivity activity;
    public final PricingPhase info;

    public SubTitleBinder(SubActivity subActivity, PricingPhase pricingPhase, Continuation continuation) {
        super(2, continuation);
        this.activity = subActivity;
        this.info = pricingPhase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubTitleBinder(this.activity, this.info, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubTitleBinder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        NativeAdViewFactory.unwrapOrThrow(obj);
        int i = SubActivity.DEFAULT_STATUS;
        SubActivity subActivity = this.activity;
        TextView weeklyPrice = subActivity.getBinding().weeklyPrice;
        PricingPhase pricingPhase = this.info;
        weeklyPrice.setText(pricingPhase.price);
        String str = pricingPhase.productId;
        if (str == null) {
            str = "";
        }
        String str3 = pricingPhase.productName;
        subActivity.getBinding().weeklyImage.setOnClickListener(subActivity.new SubscriptionClickListener(str, str3 != null ? str3 : ""));
        return Unit.INSTANCE;
    }
}
