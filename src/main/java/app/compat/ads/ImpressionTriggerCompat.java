/*
 * Builds an impression report request directly from a selection id and its config, and starts a
 * web trigger params builder bound to a destination Uri.
 */
package app.compat.ads;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

public final class ImpressionTriggerCompat {

    public static ReportImpressionRequest newReportImpressionRequest(long adSelectionId,
                                                                     AdSelectionConfig config) {
        // The two-argument constructor is used, so no builder step is needed.
        return new ReportImpressionRequest(adSelectionId, config);
    }

    public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri destination) {
        return new WebTriggerParams.Builder(destination);
    }
}
