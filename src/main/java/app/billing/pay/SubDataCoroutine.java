/*
 * Loads subscription product details from the billing manager singleton and passes selected
 * pricing phases to the subscription screen. The lookup uses the purchase store's productIds and
 * runs only when the manager is enabled; otherwise it logs a message and the result is null, so
 * nothing is shown. For the first three entries of BaseApplication.subscriptionSkus,
 * findFirstPhase picks a complete pricing phase, and each match starts a binder coroutine on the
 * activity's lifecycle scope on the main dispatcher. Label 1 marks the single suspension, the
 * lookup.
 */
package app.billing.pay;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import app.billing.log.ProcessGuard;
import app.billing.log.PurchaseUpdateHandler;
import kotlin.ResultKt;
import billing.pay.BillingPayManagerProxy;
import callbacks.SubDataCallback;
import com.beldezo.chromecast.remotecontrol.BaseApplication;
import com.beldezo.chromecast.remotecontrol.ui.aty.SubActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.SubDescriptionBinder;
import com.beldezo.chromecast.remotecontrol.ui.aty.SubPriceBinder;
import com.beldezo.chromecast.remotecontrol.ui.aty.SubTitleBinder;
import errors.ErrorReporter;
import callbacks.SubDataCallback;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.AugmentedSkuDetails;
import model.PricingPhase;
import strings.StringDecoder;

@DebugMetadata(c = "com.billing.pay.BillingPayBadge$getSubData$1", f = "BillingPayBadge.kt", l = {22},
        m = "invokeSuspend"
)
public final class SubDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    // Its activity field is cast to SubActivity after the lookup, so it must hold a SubActivity or
    // a ClassCastException follows.
    public final SubDataCallback holder;

    public SubDataCoroutine(SubDataCallback holder, Continuation<? super SubDataCoroutine> completion) {
        super(2, (Continuation) completion);
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubDataCoroutine(this.holder, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation c = (Continuation) continuation;
        return (new SubDataCoroutine(this.holder, c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                BillingPayManagerProxy.Companion.getClass();
                BillingPayManagerProxy manager = BillingPayManagerProxy.Holder.INSTANCE;
                // Set before the store check and the lookup, so a suspended lookup resumes in case
                // 1.
                this.label = 1;
                PurchaseUpdateHandler store = manager.purchaseStore;
                // A missing store is reported through ErrorReporter and the block throws, so no
                // lookup or binding happens.
                if (store == null) {
                    byte[] bytes = {};
                    ErrorReporter.report(StringTable.codec, bytes, new byte[]{});
                    throw null;
                }

                List<String> productIds = store.productIds;
                // When the manager is disabled, result becomes null, which passes the suspension
                // check and reaches the binding code with no list, so no binder is launched.
                if (!manager.enabled) {
                    ProcessGuard.getLogger().log(BillingPayManagerProxy.NOT_INITIALIZED_MESSAGE);
                    result = null;
                } else {
                    byte[] bytes = {};
                    StringTable.codec.getClass();
                    // The second argument is a string produced by StringDecoder; the call may
                    // suspend, and it then resumes through case 1.
                    result = manager.findAugmentSkuDetailsByAll(productIds, StringDecoder.decode(bytes, new byte[]{}), this);
                }

                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                byte[] bytes = {};
                StringTable.codec.getClass();
                String message = StringDecoder.decode(bytes, new byte[]{});
                throw new IllegalStateException(message);
        }

        List subs = (List) result;
        // False for both a null and an empty result, and the activity cast above still runs in
        // those cases.
        boolean hasSubs = subs != null && subs.size() > 0;
        SubActivity activity = (SubActivity) this.holder.activity;
        if (hasSubs) {
            if (!subs.isEmpty()) {
                // Index 0 feeds the title, 1 the price and 2 the description. subscriptionSkus is
                // read only when some details came back and must then hold at least three entries.
                PricingPhase titlePhase = findFirstPhase(subs, BaseApplication.subscriptionSkus[0]);
                if (titlePhase != null) {
                    // Launching on the lifecycle scope ties each binder to the activity's
                    // lifecycle, and Dispatchers.getMain keeps the view updates on the main
                    // thread.
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                    BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                            new SubTitleBinder(activity, titlePhase, null));
                }

                // Each of the three products is checked on its own, so a missing price phase does
                // not block the title or description binders.
                PricingPhase pricePhase = findFirstPhase(subs, BaseApplication.subscriptionSkus[1]);
                if (pricePhase != null) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                    BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                            new SubPriceBinder(activity, pricePhase, null));
                }

                PricingPhase descriptionPhase = findFirstPhase(subs, BaseApplication.subscriptionSkus[2]);
                if (descriptionPhase != null) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                    BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                            new SubDescriptionBinder(activity, descriptionPhase, null));
                }
            }
        }

        // Completes with Unit whether zero, some or all three binders were launched.
        return Unit.INSTANCE;
    }

    // First pricing phase of the first offer of the given product, or null when
    // the product, offer or phase is missing or one of the phase's texts is empty.
    private static PricingPhase findFirstPhase(List subs, String productId) {
        AugmentedSkuDetails details = null;
        // Linear scan that takes the first details whose sku equals productId; later duplicates
        // are ignored, and a null productId would throw here.
        for (Object item : subs) {
            AugmentedSkuDetails candidate = (AugmentedSkuDetails) item;
            if (productId.equals(candidate.sku)) {
                details = candidate;
                break;
            }
        }
        if (details == null) {
            return null;
        }
        Map offers = details.offers;
        if (offers == null) {
            return null;
        }
        Set entries = offers.entrySet();
        if (entries == null) {
            return null;
        }
        // Which offer counts as first depends on the iteration order of the offers map; an empty
        // map yields null.
        Map.Entry entry = (Map.Entry) CollectionsKt.firstOrNull((Iterable) entries);
        if (entry == null) {
            return null;
        }
        List phases = (List) entry.getValue();
        if (phases == null) {
            return null;
        }
        PricingPhase phase = (PricingPhase) CollectionsKt.firstOrNull(phases);
        if (phase == null) {
            return null;
        }
        String formattedPrice = phase.formattedPrice;
        // Both texts must be non-null and non-empty, for example a phase with a price text but an
        // empty billing period still returns null.
        if (formattedPrice == null || formattedPrice.length() == 0) {
            return null;
        }
        String billingPeriod = phase.billingPeriod;
        if (billingPeriod == null || billingPeriod.length() == 0) {
            return null;
        }
        return phase;
    }
}
