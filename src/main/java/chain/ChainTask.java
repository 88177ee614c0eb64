/*
 * A Runnable that lets the next start-up step run only if the ad layer allows it. next runs on the
 * same thread while the AdManager reports itself enabled, and otherwise nothing happens.
 * application and kind are stored but not read here.
 */
package chain;

import android.app.Application;

import ads.AdManager;

/**
 * Runs the next start-up task once the ad layer is set up.
 */
public final class ChainTask implements Runnable {
    public final AdManager manager;
    public final Application application;
    public final Runnable next;
    public final int kind;

    public ChainTask(AdManager manager, Application application, Runnable next, int kind) {
        this.manager = manager;
        this.application = application;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (manager.isEnabled()) next.run();
    }
}
