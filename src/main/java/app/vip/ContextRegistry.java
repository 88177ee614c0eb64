package app.vip;

import app.billing.pay.StringTable;

import android.content.Context;

import java.util.HashMap;

import model.StatusCallback;

import strings.StringDecoder;

import ti.l_2;

public final class ContextRegistry<T> {

    public final HashMap<Context, StatusCallback<T>> callbacksByContext = new HashMap<>();

    public final void registerCallback(Context context, StatusCallback<T> callback) {

        byte[] bArrA = {};
        StringTable.INSTANCE.getClass();
        l_2.e(context, StringDecoder.decode(bArrA, new byte[]{}));
        l_2.e(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callbacksByContext.put(context, callback);
    }
}
