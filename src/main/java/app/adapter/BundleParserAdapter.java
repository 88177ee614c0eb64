/*
 * Adapts SDK callback interfaces onto one object whose kind picks the bundle parser. The function
 * and the two extractor-array methods ignore kind and forward to fixed static calls.
 */
package app.adapter;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;

import com.applovin.impl.ge;
import com.applovin.impl.k8_2;
import com.applovin.impl.ki_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.q0;
import com.applovin.impl.r3_2;
import com.applovin.impl.tl;

import java.util.Map;

public final class BundleParserAdapter implements Function, com.applovin.impl.o2_2.a_2, o8_2 {

    /**
     * Only kind 1 selects ki_2 in a(Bundle); every other value selects r3_2. No other method reads
     * it.
     */
    public final int kind;

    public BundleParserAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final com.applovin.impl.o2_2 a(Bundle bundle) {
        return this.kind != 1 ? r3_2.b(bundle) : ki_2.c(bundle);
    }

    @Override
    public final Object apply(Object obj) {
        return ge.x((tl) obj);
    }

    @Override
    public final k8_2[] a() {
        return q0.e();
    }

    @Override
    public final k8_2[] a(Uri uri, Map map) {
        // Passes this instance as the factory to ExtractorHelper2.extractFrom, so the extractors
        // it gets back follow this adapter's methods.
        return ExtractorHelper2.extractFrom(this, uri, map);
    }
}
