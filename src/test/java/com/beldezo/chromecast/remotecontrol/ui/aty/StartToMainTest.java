/*
 * Starts the app from its launcher intent through AppStart and checks three things. The splash
 * must hand over to MainActivity with the second navigation item and pager index 1 selected. The
 * bottom navigation must move the pager between its two pages. A second BaseApplication.onCreate
 * must throw.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.beldezo.chromecast.remotecontrol.AppStart;
import com.beldezo.chromecast.remotecontrol.BaseApplication;
import com.beldezo.chromecast.remotecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J1 and J2: the app started from its launcher intent reaches MainActivity through the splash,
 * and the bottom navigation switches its pages. Each test starts the app again in the same JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class StartToMainTest {

    @Test
    public void launcherReachesMainScreen() throws Exception {
        Activity splash = AppStart.launch();
        assertTrue(splash instanceof StartActivity);
        ImageView poster = splash.findViewById(R.id.aiv_start_poster);
        // The poster is set some time after the splash is created, so the test waits for a
        // drawable before moving on.
        assertTrue("the poster loads", AppStart.waitFor(() -> poster.getDrawable() != null));
        // next() returns the activity the splash started, and the splash itself must then be
        // finishing.
        Activity next = AppStart.next(splash);
        assertTrue("the splash goes on to MainActivity", next instanceof MainActivity);
        assertTrue(splash.isFinishing());
        MainActivity main = (MainActivity) next;
        assertEquals(View.VISIBLE, main.navView.getVisibility());
        assertEquals(2, main.viewPager.getAdapter().getItemCount());
        // navigation_2 pairs with pager index 1 and navigation_1 with index 0, as the next test
        // also checks.
        assertEquals(R.id.navigation_2, main.navView.getSelectedItemId());
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void bottomNavigationSwitchesPages() throws Exception {
        MainActivity main = (MainActivity) AppStart.next(AppStart.launch());
        main.findViewById(R.id.navigation_1).performClick();
        assertEquals(0, main.viewPager.getCurrentItem());
        main.findViewById(R.id.navigation_2).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        // selectedTab must follow the pager, so it reads 1 after the second item is pressed.
        assertEquals(1, main.selectedTab);
    }

    @Test
    public void applicationInitialisesOnlyOnce() {
        // The tests start each application in a fresh state (TestBaseApplication); the app's own
        // check still refuses a second set-up within one process.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertThrows(IllegalArgumentException.class, app::onCreate);
    }
}
