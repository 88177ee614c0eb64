/*
 * Holds one billing Purchase together with the PurchaseState it belongs to and a signature string,
 * as an immutable value with value-style equality. The constructor rejects null for each of the
 * three parts, so equals, hashCode and toString read the fields without null checks.
 */
package app.billing;

import app.adapter.UtilityHelpers;

import app.billing.pay.StringTable;

import app.billing.pay.model.PurchaseState;

import com.android.billingclient.api.Purchase;

import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseRecord {

    public final PurchaseState owner;

    public final Purchase purchase;

    public final String signature;

    public PurchaseRecord(PurchaseState owner, Purchase purchase, String signature) {
        Intrinsics.checkNotNullParameter(owner, StringTable.lookupText(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(purchase, StringTable.lookupText(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(signature, StringTable.lookupText(new byte[]{}, new byte[]{}));
        this.owner = owner;
        this.purchase = purchase;
        this.signature = signature;
    }

    @Override
    public int hashCode() {
        // Mixes the owner's hash, scaled by 31, with the purchase's original JSON through
        // hashCombine, then adds the signature's hash; the Purchase is represented here only by
        // its JSON text, not by its own hashCode.
        return this.signature.hashCode() + UtilityHelpers.hashCombine(this.purchase.getOriginalJson(), this.owner.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sbAppend = new StringBuilder();

        byte[] bArrA = {};
        StringTable.codec.getClass();
        // Renders a leading label, then the owner, purchase and signature, each preceded by a
        // decoded separator, and closes with ')'.
        return sbAppend.append(StringDecoder.decode(bArrA, new byte[]{})).append(this.owner)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.purchase)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.signature).append(')').toString();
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
        // The owner is compared by reference, not by equals, so two records match only when they
        // share the same PurchaseState instance.
        if (this.owner != purchaseRecord.owner) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchase, purchaseRecord.purchase)) {
            return false;
        }
        if (Intrinsics.areEqual(this.signature, purchaseRecord.signature)) {
            return true;
        }
        return false;
    }
}
