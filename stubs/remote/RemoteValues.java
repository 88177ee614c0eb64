// Plain declaration for an ad SDK internal (remote values) (not served) named by a merged dispatcher of the app
// (cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package remote;

public class RemoteValues {
    private static final RemoteValues INSTANCE = new RemoteValues();

    public static RemoteValues getInstance() {
        return INSTANCE;
    }

    public long getLong(String key) {
        return 0L;
    }
}
