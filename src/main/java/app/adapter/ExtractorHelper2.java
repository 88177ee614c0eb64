/*
 * extractFrom drops its uri and map and returns source.a(); emptyExtractors builds a new
 * zero-length array on each call.
 */
package app.adapter;

import android.net.Uri;

import com.applovin.impl.k8_2;
import com.applovin.impl.o8_2;

import java.util.Map;

/**
 * Helper class to create k8_2 arrays.
 */
public final class ExtractorHelper2 {

    public static k8_2[] extractFrom(o8_2 source, Uri uri, Map map) {
        return source.a();
    }

    public static k8_2[] emptyExtractors() {
        return new k8_2[0];
    }
}
