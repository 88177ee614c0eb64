/*
 * Logs and styles tab changes in a TabLayout whose custom tab views hold a TextView with id
 * tab_item_textview. Selecting a tab logs a cast_btn_click event for its category, then makes its
 * label bold and #3467EB; unselecting restores normal weight and #9DA2B3. Reselecting does
 * nothing.
 */
package cast.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.beldezo.chromecast.remotecontrol.R;
import com.google.android.material.tabs.TabLayout;

import analytics.Analytics;

public final class TabStyleListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A negative position means the tab is not in a layout, so neither logging nor styling
        // happens.
        if (tab.getPosition() < 0) {
            return;
        }
        int position = tab.getPosition();
        // Positions 0, 1 and 2 log "video", "photo" and "music"; any higher position logs nothing
        // but is still styled below.
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    Analytics.logEvent("cast_btn_click", "music");
                }
            } else {
                Analytics.logEvent("cast_btn_click", "photo");
            }
        } else {
            Analytics.logEvent("cast_btn_click", "video");
        }
        View view = tab.getCustomView();
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
            // defaultFromStyle(1) is Typeface.BOLD; the unselect path uses 0, which is
            // Typeface.NORMAL.
            textView.setTypeface(Typeface.defaultFromStyle(1));
            textView.setTextColor(Color.parseColor("#3467EB"));
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        // Tabs without a custom view are left unstyled.
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(0));
            textView.setTextColor(Color.parseColor("#9DA2B3"));
        }
    }
}
