package lifecycle;

import android.app.Application;

/**
 * A listener that LifecycleApplication hands every activity lifecycle event on to.
 */
public interface ActivityLifecycleCallbacks extends Application.ActivityLifecycleCallbacks {
}
