// Plain declaration for an unknown library internal (not served) named by a merged dispatcher of the app
// (app.adapter.MultiTaskRunnable, app.compat.core.DispatchRunnable, cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package callbacks;

public class ViewCallbackHelper {
    public static final ViewCallbackHelper INSTANCE = new ViewCallbackHelper();

    public Object result;
    public Object callback;
}
