/*
 * Orders two oq objects by delegating to nq.b; both must be oq, or compare throws
 * ClassCastException.
 */
package app.adapter;

import com.applovin.impl.nq;
import com.applovin.impl.oq;

import java.util.Comparator;

public final class SortComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return nq.b((oq) obj, (oq) obj2);
    }
}
