// Plain declaration for an unknown library internal (not served) named by a merged dispatcher of the app
// (app.adapter.MultiTaskRunnable); only the members its cases call, doing nothing.
package core;

public class Update {
}
