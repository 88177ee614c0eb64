// Plain declaration for an SDK internal (not served) named by app.task.TaskDispatchRunnable;
// only the members its cases use, doing nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Does no work; the library's version uploads and returns true.
 */
public class JobInfoSchedulerService extends android.app.job.JobService {
    @Override public boolean onStartJob(android.app.job.JobParameters params) { return false; }
    @Override public boolean onStopJob(android.app.job.JobParameters params) { return false; }
}
