// Plain declaration for an SDK internal (not served) named by app.cast.callback.VideoTaskHandler;
// only the members its cases use, doing nothing.
package request;

public class RequestCache {
    public final java.util.Map<String, Object> pending = new java.util.HashMap<>();
}
