/*
 * Keeps one StatusCallback per Context in a HashMap, so registering again with the same Context
 * replaces the earlier callback; VipStatusObserver walks this map to notify each callback when the
 * VIP flag flips.
 */
package app.vip;

import app.billing.pay.StringTable;

import android.content.Context;

import java.util.HashMap;

import model.StatusCallback;

import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ContextRegistry<T> {

    public final HashMap<Context, StatusCallback<T>> callbacksByContext = new HashMap<>();

    public final void registerCallback(Context context, StatusCallback<T> callback) {

        byte[] bArrA = {};
        StringTable.codec.getClass();
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(bArrA, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callbacksByContext.put(context, callback);
    }
}
