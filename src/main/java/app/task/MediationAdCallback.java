/*
 * Adapts a callback with a generic three-argument method to a static MediationServiceImpl handler.
 * The constructor captures the service, adapter, ad unit id, timestamp, request, format and
 * listener, and each callback passes all of them on together with the result.
 */
package app.task;

import com.applovin.impl.fi_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.yj;
import com.applovin.impl.zj;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public final class MediationAdCallback implements fi_2.b_2 {
    public final MediationServiceImpl service;
    public final String adUnitId;
    public final long timestamp;
    public final com.applovin.impl.mediation.g_2 adapter;
    public final zj request;
    public final MaxAdFormat adFormat;
    public final yj.a_2 listener;

    public MediationAdCallback(MediationServiceImpl service, com.applovin.impl.mediation.g_2 adapter, String adUnitId, long timestamp, zj request, MaxAdFormat adFormat, yj.a_2 listener) {
        this.service = service;
        this.timestamp = timestamp;
        this.adapter = adapter;
        this.adUnitId = adUnitId;
        this.request = request;
        this.adFormat = adFormat;
        this.listener = listener;
    }

    @Override
    public final void a(boolean success, Object adObject, Object error) {
        // The two Object parameters are cast to String and MaxError, so the caller must pass those
        // types or null; any other type throws ClassCastException.
        MediationServiceImpl.a(service, timestamp, adapter, adUnitId, request, adFormat, listener, success, (String) adObject, (MaxError) error);
    }
}
