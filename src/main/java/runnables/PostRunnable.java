/*
 * Runnable that dispatches by kind: kind 1 clears the search of the target CastFragment, and any
 * other kind does nothing.
 */
package runnables;

import com.beldezo.chromecast.remotecontrol.ui.fragment.CastFragment;

/** Posted to a view; kind 1 empties the Cast tab's search bar once its search has been opened. */
public final class PostRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // target must be a CastFragment here, or the cast fails.
                CastFragment.clearSearch((CastFragment) target);
                break;
        }
    }
}
