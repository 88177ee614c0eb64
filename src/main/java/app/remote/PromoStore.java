/*
 * Shared promotion entries, rebuilt by PromoLoader task type 0.
 */
package app.remote;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class PromoStore {
    public static final ArrayList<ConcurrentHashMap<String, String>> promos = new ArrayList<>();
}
