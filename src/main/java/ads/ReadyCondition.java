/*
 * Defines the splash wait condition, which is ready when ads are off or the app-open ad is loaded.
 * proceed hands control to the ready task.
 */
package ads;

import app.callbacks.StartReadyTask;
import appopen.AppOpenAdManager;

/**
 * What the splash waits for while ads are on: the app-open ad loaded. TimeoutPoller checks it;
 * once it holds, or the wait is over, the splash's ready task goes on.
 */
public final class ReadyCondition {
    public final AdManager manager;
    public final StartReadyTask readyTask;

    public ReadyCondition(AdManager manager, StartReadyTask readyTask) {
        this.manager = manager;
        this.readyTask = readyTask;
    }

    public boolean isReady() {
        // Disabled ads count as ready, so the splash never waits for a load that will not run.
        return !manager.isEnabled() || AppOpenAdManager.getInstance().loadedAd != null;
    }

    public void proceed() {
        readyTask.proceed();
    }
}
