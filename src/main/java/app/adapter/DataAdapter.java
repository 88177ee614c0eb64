/*
 * Multi-purpose adapter whose kind code selects its behaviour under each of four interfaces: a
 * Bundle-to-o2_2 factory, a supplier of k8_2 arrays, a Function, and a database operation. As a
 * Function it either forwards a tl to one of two converters or reads a single long from a Cursor.
 */
package app.adapter;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;

import app.logging.Logger;
import app.persistence.DatabaseUtil;

import com.applovin.impl.fo;
import com.applovin.impl.j9_2;
import com.applovin.impl.k8_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.td;
import com.applovin.impl.tl;
import com.applovin.impl.v8_2;

import java.util.Map;

public final class DataAdapter implements com.applovin.impl.o2_2.a_2, o8_2, Function, DatabaseUtil.Operation {
    public final int kind;

    public DataAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * kind 0 restores through fo.b; every other kind uses td.f_2.b.
     */
    @Override
    public final com.applovin.impl.o2_2 a(Bundle bundle) {
        switch (kind) {
            case 0:
                return fo.b(bundle);
            default:
                return td.f_2.b(bundle);
        }
    }

    /**
     * Kinds 2 and 3 convert a tl; every other kind expects a Cursor and returns column 0 of the
     * next row as a boxed Long, or 0 when there is no row. For example, a cursor with one row
     * holding 42 gives 42L, and an empty cursor gives 0L.
     */
    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 2:
                return com.applovin.impl.sdk.ad.b_2.P((tl) input);
            case 3:
                return com.applovin.impl.sdk.ad.b_2.E((tl) input);
        }
        Cursor cursor = (Cursor) input;
        Logger logger = DatabaseUtil.LOGGER;
        return cursor.moveToNext() ? cursor.getLong(0) : 0L;
    }

    @Override
    public final k8_2[] a() {
        // kind 1 supplies j9_2's array; all other kinds supply v8_2's.
        switch (kind) {
            default:
                return v8_2.d();
            case 1:
                return j9_2.e();
        }
    }

    @Override
    public final k8_2[] a(Uri uri, Map map) {
        switch (kind) {
            default:
                // Delegates to ExtractorHelper2 for every kind, passing this adapter, the URI and
                // the map.
                return ExtractorHelper2.extractFrom(this, uri, map);
        }
    }
}
