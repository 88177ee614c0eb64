// Plain declaration for an unknown library internal (not served) named by a merged dispatcher of the app
// (cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package syncdata;

public class SyncRequest {
}
