/*
 * Wraps a horizontal ProgressBar that fills the indicator; setProgress both moves the bar and
 * decides whether the indicator shows.
 */
package indicator;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.just.agentweb.BaseIndicatorView;

/**
 * The browser's page-load indicator: a thin progress strip above the web page, hidden once the
 * page has loaded.
 */
public final class CustomIndicator extends BaseIndicatorView {
    private final ProgressBar bar;

    public CustomIndicator(Context context, int style) {
        super(context);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 matches page-load progress given as a percentage.
        bar.setMax(100);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setProgress(int newProgress) {
        bar.setProgress(newProgress);
        // GONE also frees the strip's space. For example, 42 shows the bar at 42 of 100, 100 hides
        // it, and a later value below 100 shows it again.
        setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
