/*
 * Answers format queries with fixed values: every format is allowed and no bid info is returned.
 */
package app.adapter;

import com.applovin.impl.be_2;
import com.applovin.impl.fo;

public final class AdFormatHelper {

    public static boolean isAllowed(be_2 format) {
        return true;
    }

    public static fo getBidInfo(be_2 format) {
        return null;
    }
}
