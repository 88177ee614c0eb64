/*
 * One holder type serving two roles, told apart only by what owner is.
 */
package delegate;

import com.beldezo.chromecast.remotecontrol.ui.adapter.PhotoAdapter;

import work.TaskRunner;

/**
 * Holds its owner for two callers: the photo grid's listener (owner the PhotoFragment, read by the
 * photo tap), and a task posted to a TaskRunner's handler (owner the runner, which it runs).
 */
public final class DelegateCallback implements PhotoAdapter.PhotoAdapterListener, Runnable {
    public final Object owner;

    public DelegateCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // owner is cast without a check, so an instance built for the photo grid throws
        // ClassCastException if it is run.
        TaskRunner.a((TaskRunner) owner);
    }
}
