/*
 * One-shot pre-draw listener that waits until the watched WebView is measured, then compares its
 * measured height with its scaled content height. If the content overflows, it calls root.b with
 * the view and both flags. Otherwise it clears root.g and root.h according to the flags.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.afollestad.materialdialogs.internal.MDRootLayout;

public final class MDRootPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final MDRootLayout root;
    public final View view;
    public final boolean resetFlagG, resetFlagH;

    public MDRootPreDrawListener(MDRootLayout root, View view, boolean resetFlagG) {
        this.root = root;
        this.view = view;
        this.resetFlagG = resetFlagG;
        this.resetFlagH = true;
    }

    @Override
    public final boolean onPreDraw() {
        final View view = this.view;
        // Returning true without removing the listener waits for a later pass that has measured
        // the view, without blocking the draw.
        if (view.getMeasuredHeight() == 0) {
            return true;
        }

        final WebView webView = (WebView) view;
        // Content overflows when its height times the scale exceeds the measured height; for
        // example, 400 content units at scale 1.5 give 600, which exceeds a measured height of
        // 500.
        if (webView.getMeasuredHeight() < webView.getContentHeight() * webView.getScale()) {
            root.b((ViewGroup) view, this.resetFlagG, this.resetFlagH);
        } else {
            if (this.resetFlagG) {
                root.g = false;
            }
            if (this.resetFlagH) {
                root.h = false;
            }
        }

        // Removing the listener after the first measured pass makes the check run only once.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
