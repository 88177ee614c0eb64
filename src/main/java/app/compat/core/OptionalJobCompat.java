/*
 * Unwraps an Optional to its value or null, and sets a job's content update delay.
 */
package app.compat.core;

import android.app.job.JobInfo;

import java.util.Optional;

public final class OptionalJobCompat {

    public static Object getOrNull(Optional<?> optional) {
        // An empty Optional gives null; a null Optional itself throws NullPointerException.
        return optional.orElse(null);
    }

    public static void setUpdateDelay(JobInfo.Builder builder, long delayMs) {
        builder.setTriggerContentUpdateDelay(delayMs);
    }
}
