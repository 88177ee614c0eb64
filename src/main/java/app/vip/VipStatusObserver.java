package app.vip;

import app.billing.pay.StringTable;

import android.content.Context;

import fi.y;

import hooks.VipCallback;

import java.util.Iterator;
import java.util.Map;

import model.StatusCallback;

import strings.StringDecoder;

import ti.l_2;

import vi.a_2;

import zi.j_2;

public final class VipStatusObserver extends a_2 {

    public final VipManager manager;

    public VipStatusObserver(Object obj, VipManager vipManager) {
        super(obj);

        this.manager = vipManager;
    }

    @Override
    public void afterChange(j_2 property, Object oldValue, Object newValue) {

        byte[] bArr = {};
        StringTable.INSTANCE.getClass();
        l_2.e(property, StringDecoder.decode(bArr, new byte[]{}));
        boolean zBooleanValue = ((Boolean) newValue).booleanValue();
        boolean zBooleanValue2 = ((Boolean) oldValue).booleanValue();
        VipCallback callback = this.manager.delegate;
        y result;
        if (callback != null) {
            if (zBooleanValue2 != zBooleanValue) {
                callback.vipStatusRefresh();
            }
            result = y.a;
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
            l_2.e(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!l_2.a(oldFlag, newFlag)) {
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
