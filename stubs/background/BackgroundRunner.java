// Plain declaration for an unknown library internal (not served) named by a merged dispatcher of the app
// (roku.network.BackgroundTask); only the members its cases call, doing nothing.
package background;

import jobs.BackgroundJob;

public class BackgroundRunner {
    public static Object run(BackgroundJob job) {
        return null;
    }
}
