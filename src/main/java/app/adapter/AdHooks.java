/*
 * Declares a static hook that takes an ad state and a flag and does nothing with them.
 */
package app.adapter;

import com.applovin.impl.b8_2;

public final class AdHooks {

    public static void onChanged(b8_2 adState, boolean value) {
    }
}
