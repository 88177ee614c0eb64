/*
 * Supplies z7_2 instances for a UUID by delegating each request to m9_2.d.
 */
package app.adapter;

import com.applovin.impl.m9_2;
import com.applovin.impl.z7_2;

import java.util.UUID;

public final class UuidFactory implements z7_2.c_2 {
    @Override
    public final z7_2 a(UUID uuid) {
        return m9_2.d(uuid);
    }
}
