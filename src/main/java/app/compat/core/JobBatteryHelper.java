/*
 * Tells a JobInfo.Builder whether the job should wait until the battery is not low.
 */
package app.compat.core;

import android.app.job.JobInfo;

public final class JobBatteryHelper {
    public static void setRequiresBatteryNotLow(JobInfo.Builder jobInfoBuilder, boolean requiresBatteryNotLow) {
        jobInfoBuilder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }
}
