/*
 * Builds MainActivity with discovery's device list set through DEVICES_PROPERTY, opens the Cast
 * tab's search dialog, and checks the listed TVs and what picking one does. The main looper runs
 * on a virtual clock, so idle(duration) moves it forward to let discovery results and delayed UI
 * work land without real waiting. Static state in CastManager, CastSession and
 * SearchTvDialog.instance is cleared before each test, and the property after it, so tests never
 * see each other's devices or dialog.
 */
package com.beldezo.chromecast.remotecontrol.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.remote.CastManager;
import app.remote.CastSession;

/** J3: the Cast tab's connect button lists the TVs found; picking one connects it. */
@RunWith(RobolectricTestRunner.class)
public class SearchTvDialogTest {

    @Before
    public void setUp() {
        CastManager.getInstance().release();
        CastSession.device = null;
        // openSearch asserts that instance is set, so clearing it here makes that check pass only
        // for a dialog this test opened.
        SearchTvDialog.instance = null;
    }

    @After
    public void tearDown() {
        CastManager.getInstance().release();
        System.clearProperty(DiscoveryManager.DEVICES_PROPERTY);
    }

    /** Opens the Cast tab, presses its connect button and waits for the dialog's first results. */
    private static SearchTvDialog openSearch(MainActivity activity) {
        activity.navView.setSelectedItemId(R.id.navigation_2);
        idle(Duration.ofSeconds(1));
        activity.findViewById(R.id.iv_cast_connect).performClick();
        // One second lets the tab switch settle, and five seconds after the press cover the
        // discovery wait.
        idle(Duration.ofSeconds(5));
        SearchTvDialog dialog = SearchTvDialog.instance;
        assertNotNull(dialog);
        assertTrue(dialog.isAdded());
        return dialog;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView binds rows only during layout, and nothing lays it out in a test, so it is
        // measured and laid out at 1080×1920 first; without this, findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickingAListedTvConnectsIt() {
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, "Living Room TV@127.0.0.1,Bedroom TV@127.0.0.1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchTvDialog dialog = openSearch(activity);

        RecyclerView list = dialog.mRecyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // Bedroom TV is named second in the property but must be the first row, so this pins the
        // adapter's order rather than the property's.
        assertEquals("Bedroom TV", ((TextView) first.findViewById(R.id.tv_item_device_name)).getText().toString());

        first.performClick();
        // A zero duration runs only the tasks already due, such as those the click posted.
        idle(Duration.ZERO);

        ConnectableDevice bedroom = (ConnectableDevice) dialog.adapter.devices.get(0);
        assertTrue(bedroom.isConnected());
        assertSame(bedroom, CastSession.device);
        assertFalse(dialog.isAdded());
        assertEquals(activity.getString(R.string.connected_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.iv_cast_connect).isSelected());
    }

    @Test
    public void withNoTvFoundTheListStaysEmpty() {
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchTvDialog dialog = openSearch(activity);

        assertEquals(0, dialog.adapter.getItemCount());
        // After the wait, the loading group must be hidden even though nothing was found.
        assertFalse(dialog.mGroupLoading.isShown());
        assertFalse(activity.findViewById(R.id.iv_cast_connect).isSelected());
    }
}
