// Stand-in for AgentWeb's com.just.agentweb.BaseIndicatorView (not served): the base of a page
// load indicator placed above the WebView; AgentWeb hands it the load progress.
package com.just.agentweb;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseIndicatorView extends FrameLayout {
    public BaseIndicatorView(Context context) {
        super(context);
    }

    public abstract void setProgress(int newProgress);

    /** Height in pixels of the indicator strip. */
    public int indicatorHeight() {
        return (int) (3 * getResources().getDisplayMetrics().density);
    }
}
