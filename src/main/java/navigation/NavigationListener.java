/*
 * Handles bottom navigation taps: it switches MainActivity's pager to the tapped tab without
 * animation. If AdClickCounter says an ad is due, it then shows the loading layer and posts
 * ActionRunner case 10 to run one second later on the main handler.
 */
package navigation;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import adcount.AdClickCounter;
import app.dispatch3.ActionRunner;
import app.remote.MainHandler;

/**
 * Bottom navigation of MainActivity: navigation_1 shows page 0 (Mirror), navigation_2 page 1 (Cast).
 * When a tab click earns an interstitial, the ad-loading layer shows for a second first; then
 * ActionRunner (case 10) hides it and shows the "Inter_MainTabClick" interstitial.
 */
public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_1) {
            // false turns off the smooth scroll, so the page switches at once.
            activity.viewPager.setCurrentItem(0, false);
        } else if (id == R.id.navigation_2) {
            activity.viewPager.setCurrentItem(1, false);
        } else {
            // An unknown item returns false, so the navigation view does not mark it selected and
            // no ad check happens.
            return false;
        }
        if (AdClickCounter.shouldShowAd()) {
            activity.adLoadingLayout.setVisibility(View.VISIBLE);
            MainHandler.get().postDelayed(new ActionRunner(activity, 10), 1000L);
        }
        return true;
    }
}
