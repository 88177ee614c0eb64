/*
 * Opens the main screen through AppStart, switches to page 0 and uses that fragment as the
 * BaseFragment whose rating prompt is under test. prompt requires shouldShowRating before showing
 * the dialog and idles until it is up. press clicks a view inside the static
 * ProgressDialog.dialog. The store intent lands on the application's shadow, which setup empties
 * after the launch.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.beldezo.chromecast.remotecontrol.AppStart;
import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.adapter.MainFragmentAdapter;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;

import dialogs.ProgressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17: BaseFragment's rating prompt (ProgressDialog) opens the store page, or closes. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
    Application app;
    MainActivity main;
    BaseFragment fragment;

    @Before
    public void openMainScreen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        main = (MainActivity) AppStart.next(AppStart.launch());
        main.findViewById(R.id.navigation_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (BaseFragment) ((MainFragmentAdapter) main.viewPager.getAdapter()).fragments.get(0);
        shadowOf(app).clearNextStartedActivities();
    }

    void prompt() {
        // Requiring the fragment to want a prompt first means a call past the limit fails here,
        // rather than showing anyway.
        assertTrue(fragment.shouldShowRating());
        fragment.showRatingDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProgressDialog.isShowing());
    }

    void press(int id) {
        ProgressDialog.dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateOpensTheStorePageAndEndsThePrompts() {
        prompt();
        // The dialog is kept before the press, so the check after it looks at the same object.
        android.app.Dialog shown = ProgressDialog.dialog;
        press(R.id.tv_rating_rate);
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(shown.isShowing());
        assertFalse(fragment.shouldShowRating());
    }

    @Test
    public void thePromptComesBackWhenTheScreenIsRecreatedAndStillCloses() {
        prompt();
        // recreate destroys the activity that held the dialog; the prompt must come back on the
        // new one and still close on rate.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProgressDialog.isShowing());
        press(R.id.tv_rating_rate);
        assertFalse(ProgressDialog.isShowing());
    }

    @Test
    public void closeOnlyClosesAndThePromptComesTwiceAtMost() {
        prompt();
        android.app.Dialog shown = ProgressDialog.dialog;
        press(R.id.iv_rating_close);
        assertFalse(shown.isShowing());
        // Close starts nothing. After the second prompt shouldShowRating is false, so two prompts
        // without a rate is the cap.
        assertNull(shadowOf(app).getNextStartedActivity());
        prompt();
        assertFalse(fragment.shouldShowRating());
    }
}
