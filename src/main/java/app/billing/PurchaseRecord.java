package app.billing;

import app.adapter.ServiceRegistrar;

import app.adapter.UtilityHelpers;

import app.billing.pay.StringTable;

import com.android.billingclient.api.Purchase;

import strings.StringDecoder;

import ti.l_2;

public final class PurchaseRecord {

    public final PurchaseOwner owner;

    public final Purchase purchase;

    public final String signature;

    public PurchaseRecord(PurchaseOwner owner, Purchase purchase, String signature) {
        l_2.e(owner, StringTable.lookup(new byte[]{}, new byte[]{}));
        l_2.e(purchase, StringTable.lookup(new byte[]{}, new byte[]{}));
        l_2.e(signature, StringTable.lookup(new byte[]{}, new byte[]{}));
        this.owner = owner;
        this.purchase = purchase;
        this.signature = signature;
    }

    @Override
    public int hashCode() {
        return this.signature.hashCode() + UtilityHelpers.hashCombine(this.purchase.a, this.owner.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sbAppend = new StringBuilder();

        byte[] bArrA = {};
        StringTable.INSTANCE.getClass();
        return ServiceRegistrar.appendChar(sbAppend.append(StringDecoder.decode(bArrA, new byte[]{})).append(this.owner)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.purchase)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})), this.signature, ')');
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseRecord)) {
            return false;
        }
        PurchaseRecord purchaseRecord = (PurchaseRecord) other;
        if (this.owner != purchaseRecord.owner) {
            return false;
        }
        if (!l_2.a(this.purchase, purchaseRecord.purchase)) {
            return false;
        }
        if (l_2.a(this.signature, purchaseRecord.signature)) {
            return true;
        }
        return false;
    }
}
