/*
 * Swaps two z6_2 instances: when they differ, it calls b(null) on the previous one and a(null) on
 * the current one, skipping either if null.
 */
package app.adapter;

import com.applovin.impl.a7_2;
import com.applovin.impl.z6_2;

public final class ListenerSwapHelper {

    public static void replaceSubscriber(z6_2 current, z6_2 previous) {
        if (current == previous) {
            return;
        }

        if (previous != null) {
            previous.b(null);
        }

        if (current != null) {
            current.a((a7_2.a_2) null);
        }
    }

}
