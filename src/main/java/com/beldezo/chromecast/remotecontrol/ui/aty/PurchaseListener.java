/*
 * Reports the outcome of a subscription purchase to the subscription screen as a short toast. On
 * success it also marks the app as verified and logs an analytics event.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import app.billing.pay.StringTable;

import analytics.Analytics;

import android.widget.Toast;

import strings.StringDecoder;

import com.android.billingclient.api.Purchase;
import com.beldezo.chromecast.remotecontrol.BaseApplication;
import com.beldezo.chromecast.remotecontrol.R;


import kotlin.jvm.internal.Intrinsics;

public final class PurchaseListener implements purchase.PurchaseListener {
    public final SubActivity activity;

    public PurchaseListener(SubActivity subActivity) {
        this.activity = subActivity;
    }

    @Override
    public final void onLaunchError(String str) {
        byte[] bArr = new byte[0];
        StringTable.codec.getClass();
        StringDecoder.decode(bArr, new byte[0]);
    }

    @Override
    public final void onPurchasesUpdatedEnd(boolean z, Purchase purchase) {
        SubActivity subActivity = this.activity;
        // On success the static BaseApplication.verified flag is set before sub_success is logged
        // and the toast is shown. The purchase argument is not read in either branch.
        if (z) {
            subActivity.getClass();
            BaseApplication.verified = true;
            Analytics.getInstance().logEvent("sub_success");
            String string = subActivity.getString(R.string.purchase_successfully);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Toast.makeText(subActivity.getApplicationContext(), string, Toast.LENGTH_SHORT).show();
            return;
        }
        String string2 = subActivity.getString(R.string.purchase_failed);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        Toast.makeText(subActivity.getApplicationContext(), string2, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPurchasesUpdatedStart() {
    }
}
