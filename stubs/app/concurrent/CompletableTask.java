// Plain declaration for a library future (completer) (not served) named by a merged dispatcher of the app
// (app.dispatch.DispatchRunnable); only the members its cases call, doing nothing.
package app.concurrent;

public class CompletableTask {
    public boolean setException(Throwable throwable) {
        return false;
    }

    public interface Completer {
    }

    public static class CompleterImpl implements Completer {
        public CompletableTask this$0;
    }
    public boolean set(Object value) { return false; }
}
