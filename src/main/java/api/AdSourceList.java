/*
 * Maps an integer result kind to the latest AdResult; getResult returns null for a kind never
 * stored.
 */
package api;

import java.util.HashMap;

/**
 * The ad sources of one kind with the result of their latest loads, by result kind.
 */
public class AdSourceList<T> {
    public final HashMap<Integer, AdResult> results = new HashMap<>();

    public AdResult getResult(int kind) {
        return results.get(kind);
    }
}
