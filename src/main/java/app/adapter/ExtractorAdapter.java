/*
 * Implements several single-method interfaces in one class, and id changes behavior only in the
 * no-argument a.
 */
package app.adapter;

import android.net.Uri;

import androidx.arch.core.util.Function;

import com.applovin.impl.a7_2;
import com.applovin.impl.k8_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.pe_2;
import com.applovin.impl.r4_2;
import com.applovin.impl.tl;
import com.applovin.impl.yc_2;

import java.util.Map;

public final class ExtractorAdapter implements o8_2, Function, r4_2 {

    public final int id;

    public ExtractorAdapter(int type) {
        this.id = type;
    }

    /**
     * Routes through ExtractorHelper2, which ignores the uri and map and calls back into a(), so
     * both overloads return the same array.
     */
    @Override
    public final k8_2[] a(Uri uri, Map map) {
        return ExtractorHelper2.extractFrom(this, uri, map);
    }

    @Override
    public final k8_2[] a() {
        // Id 0 yields a new empty array; every other id defers to yc_2.i.
        switch (id) {
            case 0:
                return ExtractorHelper2.emptyExtractors();
            default:
                return yc_2.i();
        }
    }

    @Override
    public final void accept(Object obj) {
        ((a7_2.a_2) obj).b();
    }

    @Override
    public final Object apply(Object obj) {
        return pe_2.i((tl) obj);
    }
}
