// Stand-in for the SpringView library's com.liaoinstan.springview.container.BaseHeader (not
// served): a header with empty refresh callbacks.
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseHeader implements SpringView.DragHander {
    @Override
    public void onStartAnim() {
    }

    @Override
    public void onFinishAnim() {
    }
}
