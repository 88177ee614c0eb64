/*
 * One object that serves several callback interfaces, with an int type choosing which Bundle
 * parser a(Bundle) calls. The other methods ignore type: apply reads one long from a cursor,
 * provideObjectInputStream delegates to ObjectStreams.create, and the two extractor methods
 * delegate to e9_2.e and ExtractorsFactoryHelper.
 */
package app.adapter;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.e9_2;
import com.applovin.impl.gh_2;
import com.applovin.impl.k8_2;
import com.applovin.impl.na_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.qh_2;
import com.applovin.impl.td;

import format.PayloadFormat;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Map;

import serialization.ObjectStreams;

import storage.DatabaseUtil;

public final class BundleParserFactory implements o8_2, com.applovin.impl.o2_2.a_2, DatabaseUtil.Operation, ObjectStreams.StreamProvider {
  public final int type;

  public BundleParserFactory(int type) {
      this.type = type;
  }

  @Override
  public final com.applovin.impl.o2_2 a(Bundle bundle) {
    // Types 1 to 4 pick a specific parser; any other value, 0 included, falls to td.d.b.
    switch (this.type) {
        case 1:
            return gh_2.d(bundle);
        case 2:
            return com.applovin.impl.l1.b(bundle);
        case 3:
            return na_2.d(bundle);
        case 4:
            return qh_2.f_2.b(bundle);
        default:
            return td.d.b(bundle);
    }
  }

    @Override
    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        PayloadFormat defaultFormat = DatabaseUtil.DEFAULT_FORMAT;
        // moveToNext advances the cursor, so each call consumes one row and returns its first
        // column as a Long, or null once no row is left.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) {
        return ObjectStreams.create(inputStream);
    }

    @Override
    public final k8_2[] a() {
        return e9_2.e();
    }

    @Override
    public final k8_2[] a(Uri uri, Map map) {
        // Passes this factory itself along with the uri and map.
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }
}
