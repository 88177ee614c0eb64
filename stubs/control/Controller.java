// Plain declaration for an SDK internal (not served) named by a merged dispatcher of the app
// (task.dispatch.ActionRunnable); only the members its cases call, doing nothing.
package control;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    public static int mode;
    public int state;
    public boolean notified;
    public final List<ControllerListener> listeners = new ArrayList<>();

    public void stop() { }

    public void release() { }
}
