/*
 * Keeps MainActivity's bottom navigation in step with its ViewPager2 by recording each selected
 * page and selecting the matching nav item.
 */
package app.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public PageChangeListener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        MainActivity mainActivity = this.activity;
        mainActivity.selectedTab = position;
        // Only pages 0 and 1 have nav items; any other position is still stored in selectedTab.
        if (position == 0) {
            mainActivity.navView.setSelectedItemId(R.id.navigation_1);
        } else if (position == 1) {
            mainActivity.navView.setSelectedItemId(R.id.navigation_2);
        }
    }
}
