/*
 * Holds static hooks for a bid. The session-start hook does nothing, and the payload and ad-info
 * lookups always return null.
 */
package app.adapter;

import com.applovin.impl.bf_2;
import com.applovin.impl.f9_2;
import com.applovin.impl.vd_2;

public final class BidResponseHelper {

    public static void onSessionStarted(bf_2.b_2 bid, vd_2.b_2 ad) {

    }

    public static byte[] getPayload(bf_2.b_2 bid) {
        return null;
    }

    public static f9_2 getAdInfo(bf_2.b_2 bid) {
        return null;
    }

}
