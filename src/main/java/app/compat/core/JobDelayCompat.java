/*
 * Sets the longest delay, in milliseconds, before a content-triggered job runs.
 */
package app.compat.core;

import android.app.job.JobInfo;

public final class JobDelayCompat {

    public static void setTriggerMaxDelay(JobInfo.Builder builder, long delayMs) {
        builder.setTriggerContentMaxDelay(delayMs);
    }
}
