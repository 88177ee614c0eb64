/*
 * Static hook for position changes that ignores its source and position.
 */
package app.adapter;

import com.applovin.impl.mc_2;

public final class PlayerEventStub {
    public static void onPositionChanged(mc_2 source, long position) {
    }
}
