// Plain declaration for an unknown library internal (not served) named by a merged dispatcher of the app
// (app.adapter.MultiTaskRunnable); only the members its cases call, doing nothing.
package search;

import java.util.List;

public class SearchProvider {
    public interface Callback {
        void onEmpty();

        void onResults(List results);
    }

    public static class Request {
        public Callback callback;
    }
}
