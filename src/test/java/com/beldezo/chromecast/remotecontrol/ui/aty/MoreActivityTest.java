/*
 * Opens the More screen the way a user does, through MainActivity's first navigation tab and the
 * More button on it, then presses each control and checks the intent or dialog it produces.
 * press() works with the shadow application's queue of started activities: it empties the queue,
 * clicks, idles the main looper and returns the one intent the click started, or null when none
 * was.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.beldezo.chromecast.remotecontrol.AppStart;
import com.beldezo.chromecast.remotecontrol.R;

import dialog.PolicyDialog;
import policy.PolicyContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J11: the More screen, opened from the Mirror tab's More button. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    Application app;
    MoreActivity more;

    @Before
    public void openMoreScreen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppStart.next(AppStart.launch());
        main.findViewById(R.id.navigation_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_mirror_more).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The More button must have started MoreActivity, and AppStart.open then creates the
        // activity from that same intent.
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        more = (MoreActivity) AppStart.open(intent);
    }

    Intent press(int id) {
        // drop what the screens started before the press (e.g. a media page's permission request)
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        more.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachControlStartsWhatItsLabelSays() {
        Intent mail = press(R.id.llc_more_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());

        Intent share = press(R.id.llc_more_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text must end with the store link to this app's own package.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        assertEquals("market://search?q=pub:Sample Cast Studio", press(R.id.llc_more_more).getDataString());
        assertEquals("market://details?id=com.universal.tv.remote.control.all.tv.controller",
                press(R.id.llc_more_ad_all).getDataString());
        assertEquals("market://details?id=com.universal.ac.remote.control.air.conditioner",
                press(R.id.llc_more_ad_ac).getDataString());

        // The policy control shows a dialog rather than starting an activity, so the returned
        // intent is ignored; the dialog's page must have loaded POLICY_URL, and its positive
        // button must close it.
        press(R.id.llc_more_policy);
        PolicyDialog policy = (PolicyDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        PolicyContext page = (PolicyContext) policy.builder.content;
        assertEquals(PolicyContext.POLICY_URL, shadowOf(page).getLastLoadedUrl());
        policy.positiveView.performClick();
        assertTrue(!policy.isShowing());

        press(R.id.aiv_more_back);
        assertTrue(more.isFinishing());
    }

    @Test
    public void feedbackWithoutAnEmailAppShowsTheToast() {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent no
        // installed app resolves, so nothing is recorded as started, press returns null, and the
        // screen must show the toast instead.
        shadowOf(app).checkActivities(true);
        assertEquals(null, press(R.id.llc_more_feedback));
        assertEquals(app.getString(R.string.email_app_needed), ShadowToast.getTextOfLatestToast());
    }
}
