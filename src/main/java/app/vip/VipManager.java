/*
 * Tracks the current VIP purchase and turns its presence into an observable boolean.
 * setCurrentPurchase stores the VipStatus and writes whether it is non-null into the vipStatus
 * delegate, a VipStatusObserver that reacts to a change either by refreshing the optional delegate
 * listener or by notifying the callbacks in the ContextRegistry. processVip forwards to the
 * delegate when one is set. The class's own vipStatusRefresh does nothing.
 */
package app.vip;

import app.billing.pay.StringTable;

import app.billing.cache.PurchaseCache;

import com.android.billingclient.api.Purchase;

import listener.VipStatusListener;

import java.util.List;

import model.VipStatus;

import strings.StringDecoder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class VipManager implements VipStatusListener {

    // Property reference used by the observable VIP flag
    public static final KProperty<Object>[] delegatedProperties;

    public final ContextRegistry<Boolean> registry;

    public VipStatus currentPurchase;

    public final PurchaseCache reporter;

    /**
     * Optional listener; when non-null it takes over both processVip and change handling from the
     * registry.
     */
    public VipStatusListener delegate;

    public final ReadWriteProperty vipStatus;

    static {
        // Builds the single mutable property reference passed to the delegate on every write; its
        // name and signature strings are decoded at class load.
        KProperty[] properties = new KProperty[1];
        byte[] bArr = {};
        StringTable.codec.getClass();
        String name = StringDecoder.decode(bArr, new byte[]{});
        byte[] bArr2 = {};
        Class<VipManager> ownerClass = VipManager.class;
        String signature = StringDecoder.decode(bArr2, new byte[]{});
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(ownerClass, name, signature, 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    /**
     * Only the registry and reporter are checked for null; the initial purchase and the delegate
     * may be null.
     */
    public VipManager(ContextRegistry<Boolean> contextRegistry, VipStatus vipStatus, PurchaseCache purchaseReporter, VipStatusListener callback) {
        Intrinsics.checkNotNullParameter(contextRegistry, StringTable.lookupText(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(purchaseReporter, StringTable.lookupText(new byte[]{}, new byte[]{}));
        this.registry = contextRegistry;
        this.currentPurchase = vipStatus;
        this.reporter = purchaseReporter;
        this.delegate = callback;
        // The flag starts true only when a purchase was supplied, so a later setCurrentPurchase
        // that keeps the same presence notifies nobody.
        this.vipStatus = new VipStatusObserver(Boolean.valueOf(this.currentPurchase != null), this);
    }

    public final VipStatus getCurrentPurchase() {
        return this.currentPurchase;
    }

    @Override
    public boolean processVip(boolean vipStatus, List<? extends Purchase> purchases, List<? extends Purchase> otherPurchases) {

        byte[] bArrA = {};
        StringTable.codec.getClass();
        Intrinsics.checkNotNullParameter(purchases, StringDecoder.decode(bArrA, new byte[]{}));
        Intrinsics.checkNotNullParameter(otherPurchases, StringDecoder.decode(new byte[]{}, new byte[]{}));
        VipStatusListener callback = this.delegate;
        // Without a delegate the incoming flag is returned as-is, for example false in gives false
        // out.
        return callback != null ? callback.processVip(vipStatus, purchases, otherPurchases) : vipStatus;
    }

    public final void setCurrentPurchase(VipStatus vipStatus) {
        this.currentPurchase = vipStatus;
        // The purchase is stored before the flag is written, so listeners reacting to the change
        // already see the new purchase through getCurrentPurchase.
        this.vipStatus.setValue(this, delegatedProperties[0], Boolean.valueOf(vipStatus != null));
    }

    @Override
    public void vipStatusRefresh() {
    }
}
