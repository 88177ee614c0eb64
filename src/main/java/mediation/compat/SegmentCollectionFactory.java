/*
 * Static factory that returns a new MaxSegmentCollectionImpl.BuilderImpl on each call, typed as
 * the public MaxSegmentCollection.Builder.
 */
package mediation.compat;

import com.applovin.impl.mediation.MaxSegmentCollectionImpl;
import com.applovin.mediation.MaxSegmentCollection;

public final class SegmentCollectionFactory {
	public static MaxSegmentCollection.Builder createBuilder() {
		return new MaxSegmentCollectionImpl.BuilderImpl();
	}
}
