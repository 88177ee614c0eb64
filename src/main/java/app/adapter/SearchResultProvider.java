/*
 * Implements md_2 by passing the string and both flags straight to nd_2.b, which may throw
 * nd_2.c_2.
 */
package app.adapter;

import com.applovin.impl.md_2;
import com.applovin.impl.nd_2;

import java.util.List;

public final class SearchResultProvider implements md_2 {
    @Override
    public List a(String str, boolean z, boolean z2) throws nd_2.c_2 {
        return nd_2.b(str, z, z2);
    }
}
