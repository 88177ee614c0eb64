/*
 * Covers measurement source registration in two ways: one helper starts a web source registration
 * builder from a raw params list and an entry point, and the other forwards a direct source
 * registration to a MeasurementManager.
 */
package app.compat.ads;

import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.List;
import java.util.concurrent.Executor;

public final class MeasurementSourceCompat {

    public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationBuilder(List sourceParams,
                                                                                       Uri entryPoint) {
        return new WebSourceRegistrationRequest.Builder(sourceParams, entryPoint);
    }

    public static void registerSource(MeasurementManager manager, Uri sourceUri, Executor executor,
                                      OutcomeReceiver callback) {
        // Null is passed as the input event, and the outcome reaches the callback through the
        // given executor rather than being returned.
        manager.registerSource(sourceUri, null, executor, callback);
    }
}
