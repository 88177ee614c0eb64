/*
 * Creates a WebView tracing config builder and sets the network that a scheduled job requires.
 */
package app.compat.core;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.webkit.TracingConfig;

public final class TracingAndJobHelper {
    public static TracingConfig.Builder createTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    public static void setJobRequiredNetwork(JobInfo.Builder jobBuilder, NetworkRequest networkRequest) {
        jobBuilder.setRequiredNetwork(networkRequest);
    }
}
