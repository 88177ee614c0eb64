// Plain declaration for an unknown library internal (not served) named by a merged dispatcher of the app
// (roku.network.BackgroundTask); only the members its cases call, doing nothing.
package jobs;

public class BackgroundJob {
    public static void runJob(BackgroundJob job) { }
}
