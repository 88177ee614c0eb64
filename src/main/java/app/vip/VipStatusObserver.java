/*
 * Observable delegate behind VipManager's VIP flag that compares the old and new booleans after
 * each write. When the manager has a delegate listener, a change triggers its vipStatusRefresh and
 * the registry is skipped. When there is none, a change calls notifyChanged on every callback
 * registered in the manager's ContextRegistry. Writes that keep the same value notify nobody.
 */
package app.vip;

import app.billing.pay.StringTable;

import android.content.Context;

import kotlin.Unit;

import listener.VipStatusListener;

import java.util.Iterator;
import java.util.Map;

import model.StatusCallback;

import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class VipStatusObserver extends ObservableProperty {

    public final VipManager manager;

    public VipStatusObserver(Object obj, VipManager vipManager) {
        super(obj);

        this.manager = vipManager;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {

        byte[] bArr = {};
        StringTable.codec.getClass();
        Intrinsics.checkNotNullParameter(property, StringDecoder.decode(bArr, new byte[]{}));
        // Both values are unboxed as Boolean, so only Boolean values may be written through this
        // delegate; anything else throws ClassCastException.
        boolean zBooleanValue = ((Boolean) newValue).booleanValue();
        boolean zBooleanValue2 = ((Boolean) oldValue).booleanValue();
        VipStatusListener callback = this.manager.delegate;
        Unit result;
        if (callback != null) {
            if (zBooleanValue2 != zBooleanValue) {
                callback.vipStatusRefresh();
            }
            // Unit marks the change as handled by the delegate even when the flag did not change
            // and nothing was called, which still keeps the registry from being used.
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // Without a delegate the registered callbacks are notified directly
        if (result == null) {
            ContextRegistry<Boolean> registry = this.manager.registry;
            String name = property.getName();
            Boolean oldFlag = zBooleanValue2;
            Boolean newFlag = zBooleanValue;
            registry.getClass();
            Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!Intrinsics.areEqual(oldFlag, newFlag)) {
                // Callbacks run in HashMap iteration order, not registration order, and the
                // Context key is read but not passed to them.
                Iterator it = registry.callbacksByContext.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Context context = (Context) entry.getKey();
                    ((StatusCallback) entry.getValue()).notifyChanged();
                }
            }
        }
    }
}
