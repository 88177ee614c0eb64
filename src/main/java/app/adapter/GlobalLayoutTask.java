/*
 * Captures a host, an anchor view, its frame container, a tree observer and a layout listener, so
 * that y4.e can run later with exactly these values when this Runnable is posted.
 */
package app.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.y4;

public final class GlobalLayoutTask implements Runnable {

    public final y4 host;
    public final View anchor;
    public final FrameLayout container;
    public final ViewTreeObserver observer;
    /**
     * Stored under the platform OnGlobalLayoutListener type, so the LayoutListener given to the
     * constructor must implement it.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public GlobalLayoutTask(y4 host, View anchor, FrameLayout container,
                            ViewTreeObserver observer, LayoutListener listener) {
        this.host = host;
        this.anchor = anchor;
        this.container = container;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final void run() {
        y4.e(
                host,
                anchor,
                container,
                observer,
                listener);
    }
}
