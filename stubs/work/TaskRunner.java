// Plain declaration for an SDK internal (not served) named by a merged dispatcher of the app
// (ui.fragment.cast.DispatchRunnable, through delegate.DelegateCallback); only the members its
// cases use, doing nothing.
package work;

import android.os.Handler;

public class TaskRunner {
    public Handler handler;

    public static void a(TaskRunner runner) {
    }
}
