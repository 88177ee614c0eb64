// Plain declaration for an unknown library's future (not served) named by a merged dispatcher of the app
// (cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package tasks;

public class ResultFuture {
    public boolean set(Object value) {
        return false;
    }

    public boolean setException(Throwable throwable) {
        return false;
    }

    public interface Sink {
    }

    public static class Setter implements Sink {
        public ResultFuture owner;
    }
}
