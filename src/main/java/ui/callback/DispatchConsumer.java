/*
 * Consumer that routes each value by kind: kind 0 passes the FragmentManager target and an Integer
 * value to FragmentManager.a, and any other kind passes the String target and a tl value to b_2.K.
 */
package ui.callback;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.tl;

public final class DispatchConsumer implements Consumer {
    public DispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                // The value and target must have the types this kind expects, or the casts throw
                // ClassCastException.
                FragmentManager.a((FragmentManager) this.target, (Integer) value);
                return;
            default:
                b_2.K((String) this.target, (tl) value);
                return;
        }
    }

    public final int kind;
    public final Object target;
}
