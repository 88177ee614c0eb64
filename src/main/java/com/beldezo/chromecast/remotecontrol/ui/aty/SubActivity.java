/*
 * Shows the subscription offer screen, whose views are inflated and checked lazily through
 * binding$delegate on the first getBinding call. onCreate installs the layout, wires the close,
 * restore and upgrade controls, reads the function extra, and launches SubDataCoroutine with a
 * SubDataCallback. Each plan image can be given a SubscriptionClickListener, which on tap starts
 * PurchaseCoroutine for one product and reports the result through a new PurchaseListener. Both
 * coroutines start from the activity's lifecycle scope with a context merged from the main
 * dispatcher and the billing manager proxy's holder.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import kotlinx.coroutines.CoroutineStart;

import app.billing.pay.PurchaseCoroutine;
import app.billing.pay.StringTable;
import app.billing.pay.SubDataCoroutine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import billing.pay.BillingPayManagerProxy;
import billing.BillingGate;

import callbacks.SubDataCallback;

import strings.StringDecoder;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.databinding.ActivitySubBinding;
import com.beldezo.chromecast.remotecontrol.ui.my.StatusBarView;

import kotlin.LazyKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;


import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import listeners.CloseClickListener;
import listeners.RestoreClickListener;

import app.callbacks.SubscribeClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubActivity extends BaseActivity {
    /**
     * Lazy holder for the inflated ActivitySubBinding. Kotlin's default lazy is synchronized, so
     * the layout is inflated at most once even if getBinding is called from two threads.
     */
    public final Lazy binding$delegate;
    /**
     * True only when the launching intent carried a true boolean extra named function; it stays
     * false for a missing intent or extra.
     */
    public boolean functionEnabled;
    public static final int DEFAULT_STATUS = 0;

    public SubActivity() {
        // Inflates the view binding on first access.
        final class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Inflated with no parent and not attached, so the root's layout params come from
                // setContentView later rather than from a container.
                View view = SubActivity.this.getLayoutInflater().inflate(R.layout.activity_sub, null, false);
                // id always names the view currently being checked, so when a lookup fails, the
                // fall-through below can report which one is missing. Example: if tv_restore is
                // absent, every earlier check passes, id is left at R.id.tv_restore, and the
                // exception names that resource.
                int id = R.id.cl_sub_content;
                // Some views, such as this container, only have to exist; they are checked but not
                // kept in the binding.
                if (ViewBindings.findChildViewById(view, R.id.cl_sub_content) != null) {
                    id = R.id.cl_test;
                    if (ViewBindings.findChildViewById(view, R.id.cl_test) != null) {
                        id = R.id.im_sub_close_btn;
                        ImageView closeButton = ViewBindings.findChildViewById(view, R.id.im_sub_close_btn);
                        if (closeButton != null) {
                            id = R.id.im_sub_head;
                            if (ViewBindings.findChildViewById(view, R.id.im_sub_head) != null) {
                                id = R.id.img_sub_item_monthly;
                                ImageView monthlyImage = ViewBindings.findChildViewById(view, R.id.img_sub_item_monthly);
                                if (monthlyImage != null) {
                                    id = R.id.img_sub_item_weekly;
                                    ImageView weeklyImage = ViewBindings.findChildViewById(view, R.id.img_sub_item_weekly);
                                    if (weeklyImage != null) {
                                        id = R.id.img_sub_item_yearly;
                                        ImageView yearlyImage = ViewBindings.findChildViewById(view, R.id.img_sub_item_yearly);
                                        if (yearlyImage != null) {
                                            // The root must be a ScrollView; any other root type
                                            // throws ClassCastException here, after the image
                                            // checks have passed.
                                            ScrollView rootView = (ScrollView) view;
                                            id = R.id.sub_top;
                                            if (ViewBindings.<StatusBarView>findChildViewById(view, R.id.sub_top) != null) {
                                                id = R.id.tv_completely_ads_free;
                                                if (ViewBindings.<TextView>findChildViewById(view, R.id.tv_completely_ads_free) != null) {
                                                    id = R.id.tv_high_quality_casting_videos;
                                                    if (ViewBindings.<TextView>findChildViewById(view, R.id.tv_high_quality_casting_videos) != null) {
                                                        id = R.id.tv_monthly_price;
                                                        TextView monthlyPrice = ViewBindings.findChildViewById(view, R.id.tv_monthly_price);
                                                        if (monthlyPrice != null) {
                                                            id = R.id.tv_restore;
                                                            TextView restoreButton = ViewBindings.findChildViewById(view, R.id.tv_restore);
                                                            if (restoreButton != null) {
                                                                id = R.id.tv_sub_upgrade_to_premium;
                                                                TextView upgradeButton = ViewBindings.findChildViewById(view, R.id.tv_sub_upgrade_to_premium);
                                                                if (upgradeButton != null) {
                                                                    id = R.id.tv_unlimited_screen_mirroring;
                                                                    if (ViewBindings.<TextView>findChildViewById(view, R.id.tv_unlimited_screen_mirroring) != null) {
                                                                        id = R.id.tv_weekly_price;
                                                                        TextView weeklyPrice = ViewBindings.findChildViewById(view, R.id.tv_weekly_price);
                                                                        if (weeklyPrice != null) {
                                                                            id = R.id.tv_yearly_price;
                                                                            TextView yearlyPrice = ViewBindings.findChildViewById(view, R.id.tv_yearly_price);
                                                                            if (yearlyPrice != null) {
                                                                                // Only the root, the close button, the three plan
                                                                                // images, the three price labels, the restore label
                                                                                // and the upgrade label are kept. The arguments are
                                                                                // positional, so their order must match the
                                                                                // ActivitySubBinding constructor.
                                                                                return new ActivitySubBinding(rootView, closeButton,
                                                                                        monthlyImage, weeklyImage, yearlyImage, monthlyPrice,
                                                                                        restoreButton, upgradeButton, weeklyPrice, yearlyPrice);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null; getResourceName turns the saved
                // id into its resource name for the message.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Nothing is inflated here; construction only installs the initializer.
        binding$delegate = LazyKt.lazy(new BindingInflater());
    }

    /**
     * The first call runs BindingInflater and can throw NullPointerException for a missing view;
     * later calls return the same binding.
     */
    public final ActivitySubBinding getBinding() {
        return (ActivitySubBinding) this.binding$delegate.getValue();
    }

    // Back navigation is disabled on this screen.
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {}

    /**
     * Starts a purchase for one plan when its image is tapped. The price binders pass the pricing
     * phase's product id and offer token, both already defaulted to empty strings, so the null
     * checks in onClick pass for them.
     */
    public final class SubscriptionClickListener implements View.OnClickListener {
        public final String productId;
        /**
         * Holds whatever second string the creator passes; the price binders put the offer token
         * here.
         */
        public final String productName;

        public SubscriptionClickListener(String str, String str2) {
            this.productId = str;
            this.productName = str2;
        }

        @Override
        public final void onClick(View view) {
            BillingGate.check();
            SubActivity subActivity = SubActivity.this;
            // A fresh listener is made for each tap and bound to this activity, so the result
            // toast uses this screen's context.
            PurchaseListener purchaseListener = new PurchaseListener(subActivity);
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(subActivity);
            byte[] bArr = new byte[0];
            StringTable.codec.getClass();
            // Each checkNotNullParameter throws if its value is null, before any coroutine is
            // launched.
            Intrinsics.checkNotNullParameter(lifecycleScope, StringDecoder.decode(bArr, new byte[0]));
            Intrinsics.checkNotNullParameter(subActivity, StringDecoder.decode(new byte[0], new byte[0]));
            byte[] bArr2 = new byte[0];
            String decode = StringDecoder.decode(bArr2, new byte[0]);
            String str = this.productId;
            Intrinsics.checkNotNullParameter(str, decode);
            byte[] bArr3 = new byte[0];
            String decode2 = StringDecoder.decode(bArr3, new byte[0]);
            String str2 = this.productName;
            Intrinsics.checkNotNullParameter(str2, decode2);
            byte[] bArr4 = new byte[0];
            StringDecoder.decode(bArr4, new byte[0]);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CoroutineContext mainDispatcher = Dispatchers.getMain();
            BillingPayManagerProxy.Companion.getClass();
            // The context passed to launch is Dispatchers.Main plus the proxy holder's context,
            // whose elements win wherever both define one. That result in turn overrides the
            // matching elements of the lifecycle scope. CoroutineStart.DEFAULT schedules the
            // purchase coroutine at once rather than lazily.
            BuildersKt.launch(lifecycleScope, mainDispatcher.plus(BillingPayManagerProxy.Holder.INSTANCE.getCoroutineScope()), CoroutineStart.DEFAULT, new PurchaseCoroutine(subActivity, str, str2, purchaseListener, null));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getBinding inflates the layout here on first use, so a missing view fails onCreate
        // before any listener is set.
        setContentView(getBinding().rootView);
        getBinding().closeButton.setOnClickListener(new CloseClickListener(this, 1));
        getBinding().restoreButton.setOnClickListener(new RestoreClickListener(this, 1));
        getBinding().upgradeButton.setOnClickListener(new SubscribeClickListener());
        Intent intent = getIntent();
        // A null intent is treated like a missing extra.
        this.functionEnabled = intent != null ? intent.getBooleanExtra("function", false) : false;
        BillingGate.check();
        SubDataCallback subDataCallback = new SubDataCallback(this, 2);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        byte[] bArr = new byte[0];
        StringTable.codec.getClass();
        Intrinsics.checkNotNullParameter(lifecycleScope, StringDecoder.decode(bArr, new byte[0]));
        StringDecoder.decode(new byte[0], new byte[0]);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineContext mainDispatcher = Dispatchers.getMain();
        BillingPayManagerProxy.Companion.getClass();
        // Launched with the same merged context as purchases in SubscriptionClickListener, and
        // started from this activity's lifecycle scope.
        BuildersKt.launch(lifecycleScope, mainDispatcher.plus(BillingPayManagerProxy.Holder.INSTANCE.getCoroutineScope()), CoroutineStart.DEFAULT, new SubDataCoroutine(subDataCallback, null));
    }
}
