/*
 * Holds an owner, a view and a container, and on each global layout pass hands all three to a
 * static y4 method.
 */
package app.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final com.applovin.impl.y4 owner;
        public final View view;
        public final FrameLayout container;

        public LayoutListener(com.applovin.impl.y4 owner, View view, FrameLayout container) {
            this.owner = owner;
            this.view = view;
            this.container = container;
        }

        @Override
        public final void onGlobalLayout() {
            // Called on every layout pass while registered; this listener never removes itself.
            com.applovin.impl.y4.a(owner, view, container);
        }
    }
