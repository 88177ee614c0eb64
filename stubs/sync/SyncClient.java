// Plain declaration for an unknown library internal (not served) named by a merged dispatcher of the app
// (cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package sync;

import syncdata.SyncRequest;

public class SyncClient {
    public static class Worker {
        public static void process(SyncClient client, SyncRequest request) {
        }
    }
}
