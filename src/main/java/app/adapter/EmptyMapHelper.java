/*
 * Ignores the provider and returns the shared immutable empty map from Collections.
 */
package app.adapter;

import com.applovin.impl.i5;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHelper {

    public static Map emptyMap(i5 provider) {
        return Collections.emptyMap();
    }
}
