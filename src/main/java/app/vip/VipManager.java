package app.vip;

import app.billing.pay.StringTable;

import app.billing.PurchaseReporter;

import com.android.billingclient.api.Purchase;

import hooks.VipCallback;

import java.util.List;

import model.VipStatus;

import strings.StringDecoder;

import ti.b0_2;
import ti.l_2;
import ti.q;

import vi.c_2;

import zi.j_2;

public final class VipManager implements VipCallback {

    // Property reference used by the observable VIP flag
    public static final j_2<Object>[] delegatedProperties;

    public final ContextRegistry<Boolean> registry;

    public VipStatus currentPurchase;

    public final PurchaseReporter reporter;

    public VipCallback delegate;

    public final c_2 vipStatus;

    static {
        j_2[] properties = new j_2[1];
        byte[] bArr = {};
        StringTable.INSTANCE.getClass();
        String name = StringDecoder.decode(bArr, new byte[]{});
        byte[] bArr2 = {};
        Class<VipManager> ownerClass = VipManager.class;
        String signature = StringDecoder.decode(bArr2, new byte[]{});
        q reference = new q(ownerClass, name, signature);
        b0_2.a.getClass();
        properties[0] = reference;
        delegatedProperties = properties;
    }

    public VipManager(ContextRegistry<Boolean> contextRegistry, VipStatus vipStatus, PurchaseReporter purchaseReporter, VipCallback callback) {
        l_2.e(contextRegistry, StringTable.lookup(new byte[]{}, new byte[]{}));
        l_2.e(purchaseReporter, StringTable.lookup(new byte[]{}, new byte[]{}));
        this.registry = contextRegistry;
        this.currentPurchase = vipStatus;
        this.reporter = purchaseReporter;
        this.delegate = callback;
        this.vipStatus = new VipStatusObserver(Boolean.valueOf(this.currentPurchase != null), this);
    }

    public final VipStatus getCurrentPurchase() {
        return this.currentPurchase;
    }

    @Override
    public boolean processVip(boolean vipStatus, List<? extends Purchase> purchases, List<? extends Purchase> otherPurchases) {

        byte[] bArrA = {};
        StringTable.INSTANCE.getClass();
        l_2.e(purchases, StringDecoder.decode(bArrA, new byte[]{}));
        l_2.e(otherPurchases, StringDecoder.decode(new byte[]{}, new byte[]{}));
        VipCallback callback = this.delegate;
        return callback != null ? callback.processVip(vipStatus, purchases, otherPurchases) : vipStatus;
    }

    public final void setCurrentPurchase(VipStatus vipStatus) {
        this.currentPurchase = vipStatus;
        this.vipStatus.setValue(this, delegatedProperties[0], Boolean.valueOf(vipStatus != null));
    }

    @Override
    public void vipStatusRefresh() {
    }
}
