/*
 * Maps a looping pager's page position to a dot index and selects that dot; the pager and the
 * indicator are fixed at construction and read again on every page change.
 */
package indicator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.beldezo.chromecast.remotecontrol.ui.my.IndicatorView;

/**
 * Moves the mirror tab's page dots with its looping pager, whose first and last pages pad the
 * real ones: page 0 shows the last dot, the last page the first dot, page n dot n - 1.
 */
public final class IndicatorPageCallback extends ViewPager2.OnPageChangeCallback {
    public final IndicatorView indicator;
    public final ViewPager2 viewPager;

    public IndicatorPageCallback(IndicatorView indicator, ViewPager2 viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    public void onPageSelected(int position) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        // Without an adapter there is no last page to compare against, and with no dots page 0
        // would give index -1.
        if (adapter == null || indicator.indicatorCount <= 0) {
            return;
        }
        // With three dots and five pages: page 0 gives dot 2, page 4 gives dot 0, and page 2 gives
        // dot 1.
        int index;
        if (position == 0) {
            index = indicator.indicatorCount - 1;
        } else if (position == adapter.getItemCount() - 1) {
            index = 0;
        } else {
            index = position - 1;
        }
        indicator.setSelectedIndex(index);
    }
}
