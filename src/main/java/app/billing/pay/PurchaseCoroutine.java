package app.billing.pay;

import android.app.Activity;
import billing.NativeAdViewFactory;
import billing.pay.BillingPayManagerProxy;
import callbacks.PurchaseCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import strings.ByteStringDecoder;

@DebugMetadata(c = "", f = "BillingPayBadge.kt", l = {53},
        m = "invokeSuspend"
)
public final class PurchaseCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public final Activity activity;
    public final String orderId;
    public final String token;
    public final PurchaseCallback callback;

    public PurchaseCoroutine(Activity activity, String orderId, String token, PurchaseCallback callback, Continuation<? super PurchaseCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.orderId = orderId;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PurchaseCoroutine(this.activity, this.orderId, this.token, this.callback, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation c = (Continuation) continuation;
        return (new PurchaseCoroutine(this.activity, this.orderId, this.token, this.callback, c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                NativeAdViewFactory.unwrapOrThrow(result);
                BillingPayManagerProxy.Companion.getClass();
                BillingPayManagerProxy manager = BillingPayManagerProxy.SingletonHolder.INSTANCE;
                Activity currentActivity = this.activity;
                String currentOrderId = this.orderId;
                String currentToken = this.token;
                PurchaseCallback currentCallback = this.callback;
                this.label = 1;
                Object outcome = manager.launchBillingFlow(currentActivity, currentOrderId, currentToken, currentCallback, this);
                if (outcome == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                NativeAdViewFactory.unwrapOrThrow(result);
                return Unit.INSTANCE;
            default:
                byte[] bytes = {};
                StringDecoder.codec.getClass();
                String message = ByteStringDecoder.decode(bytes, new byte[]{});
                throw new IllegalStateException(message);
        }
    }
}
