/*
 * Static concurrent maps for request bookkeeping, plus a key builder that identifies a request by
 * its shape.
 */
package app.ads.request;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestCache {

	public static final ConcurrentHashMap failureTimes = new ConcurrentHashMap();

	public static final ConcurrentHashMap lastRequestTimes = new ConcurrentHashMap();
	public static final ConcurrentHashMap responseCache = new ConcurrentHashMap();

	/**
	 * Fields joined by colons, height before width; a null size writes 0 for both.
	 */
	public static String buildCacheKey(AdRequest2 request) {
		return String.format(Locale.US, "%s:%s:%s:%d:%d:%d",
			new Object[] {
				request.placementId, request.adType, request.format,
				request.size == null ? 0 :request.size.height,
				request.size == null ? 0 :request.size.width,
				request.numAdsRequested});
	}
}
