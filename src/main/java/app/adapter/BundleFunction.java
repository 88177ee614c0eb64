/*
 * Adapts calls for an ad SDK through two interfaces at once. The Bundle-based factory always
 * builds an o2_2 through m6_2.f_2, and apply() uses kind to choose which static converter turns a
 * tl into a result.
 */
package app.adapter;

import android.os.Bundle;

import androidx.arch.core.util.Function;

import com.applovin.impl.ge;
import com.applovin.impl.m6_2;
import com.applovin.impl.tl;

public final class BundleFunction implements Function, com.applovin.impl.o2_2.a_2 {
    public final int kind;

    public BundleFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final com.applovin.impl.o2_2 a(Bundle bundle) {
        return m6_2.f_2.b(bundle);
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        tl tlVar = (tl) input;
        switch (kind) {
            case 0:
                return ge.z(tlVar);
            // Only kind 0 goes to ge.z; kind 1 and any other value fall through to b_2.H.
            case 1:
            default:
                return com.applovin.impl.sdk.ad.b_2.H(tlVar);
        }
    }
}
