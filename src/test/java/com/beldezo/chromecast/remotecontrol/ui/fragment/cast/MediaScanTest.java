/*
 * Robolectric tests that fill a fake MediaStore through the LocalMedia fixture, open the cast tab
 * and check what the photo, music and video pages list and what a tap does. Each test adds files,
 * grants or withholds a read permission, opens a page, then waits for the page's adapter before
 * asserting, because the scan finishes after the page opens. The video tests also use the
 * fixture's TV to follow a tap through to the URL the TV receives.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.remote.CastManager;

/** The rules the pages follow: what their MediaStore scans list, and a tap while no TV is connected. */
@RunWith(RobolectricTestRunner.class)
public class MediaScanTest {
    /**
     * A fresh fixture for each test: setUp builds it and tearDown releases it, so no added file,
     * grant or TV carries over into the next test.
     */
    LocalMedia phone;

    @Before
    public void setUp() {
        phone = new LocalMedia();
    }

    @After
    public void tearDown() {
        phone.release();
    }

    @Test
    public void photosAreGroupedIntoAlbumsByFolderWithoutGifsOrMissingFiles() throws Exception {
        // Five images are added, but the gif and the deleted Gone/g.jpg must both be dropped,
        // which leaves c1, t1 and c2 in two folders.
        phone.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/c1.jpg", "image/jpeg");
        phone.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Trips/t1.jpg", "image/jpeg");
        phone.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/c2.jpg", "image/jpeg");
        phone.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/anim.gif", "image/gif");
        phone.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Gone/g.jpg", "image/jpeg").delete();
        phone.grant(LocalMedia.IMAGES);
        phone.openCastTab();
        phone.tapTab(R.id.v_cast_tab_photo);
        PhotoFragment page = phone.cast.mPhotoFragment;
        // The scan ends asynchronously, so the assertions wait until the adapter exists and holds
        // at least one item.
        LocalMedia.waitFor(() -> page.adapter != null && page.adapter.getItemCount() > 0);

        // Worked case: Camera holds c1 and c2 and Trips holds t1, which gives 2 folders, Camera
        // first with 2 items, and 3 photos in the whole list.
        assertEquals(2, CastManager.getInstance().folders.size());
        assertEquals(2, CastManager.getInstance().folders.get(0).items.size());
        assertTrue(CastManager.getInstance().folders.get(0).path.endsWith("DCIM/Camera"));
        assertEquals(3, page.adapter.getItemCount());
        // Tab titles are read from each tab's custom view, and the All tab comes before the folder
        // tabs.
        String[] tabs = new String[page.mTabLayout.getTabCount()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = ((TextView) page.mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_textview)).getText().toString();
        }
        assertEquals("All,Camera,Trips", String.join(",", tabs));
    }

    @Test
    public void withoutThePermissionThePageAsksForItAndScansNothing() throws Exception {
        // No grant is made in this test, so the music permission stays withheld.
        phone.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/one.mp3", "audio/mpeg");
        phone.openCastTab();
        phone.tapTab(R.id.v_cast_tab_music);
        MusicFragment page = phone.cast.mMusicFragment;
        // This is a fixed idle rather than waitFor, because nothing should appear; the second
        // gives a scan time to run if the page started one anyway.
        LocalMedia.idleFor(1000);

        assertEquals(View.VISIBLE, page.mGroupPermission.getVisibility());
        assertEquals(0, page.adapter.getItemCount());
        // The fake store records every query, so an empty record shows that no MediaStore query
        // ran.
        assertTrue(phone.store.queried.isEmpty());
    }

    @Test
    public void withNoTvATapOpensTheConnectDialogAndCastsOnceTheTvIsPicked() throws Exception {
        phone.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/a.mp4", "video/mp4", "duration", 1000);
        phone.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/b.mp4", "video/mp4", "duration", 1000);
        phone.grant(LocalMedia.VIDEO);
        // A TV can be discovered but is not yet connected when the tap comes.
        phone.discoverTv();
        phone.openCastTab();
        // No tab is tapped, so the test relies on the video page being the page the cast tab opens
        // on.
        VideoFragment page = phone.cast.mVideoFragment;
        LocalMedia.waitFor(() -> page.adapter.getItemCount() == 2);

        // Tapping position 1 (b.mp4) while no TV is connected must cast nothing and show the
        // dialog tagged search instead.
        phone.tap(page.mRecyclerView, 1);
        assertEquals(null, phone.tv.mediaUrl);
        SearchTvDialog dialog = (SearchTvDialog) page.getChildFragmentManager().findFragmentByTag("search");
        // This gives the dialog's device search time to list the TV before its first row is
        // tapped.
        LocalMedia.idleFor(3500);
        phone.tap(dialog.requireView().findViewById(R.id.rlv_device), 0);

        assertTrue(phone.tv.isConnected());
        // Picking the TV casts the video that was tapped earlier, served at the local address
        // under its relative path.
        assertEquals("http://127.0.0.1:6868/Movies/b.mp4", phone.tv.mediaUrl);
    }

    @Test
    public void theLastPlayedVideoIsListedFirst() throws Exception {
        phone.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/new.mp4", "video/mp4", "duration", 1000);
        // old.mp4 is added after new.mp4, so it can only be listed first because of the stored
        // last-played path.
        String last = phone.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/old.mp4", "video/mp4", "duration", 1000).getAbsolutePath();
        // commit writes synchronously, so the preference is in place before the page reads it.
        phone.app.getSharedPreferences(phone.app.getPackageName(), Context.MODE_PRIVATE).edit().putString("last_play_video", last).commit();
        phone.grant(LocalMedia.VIDEO);
        phone.openCastTab();
        VideoFragment page = phone.cast.mVideoFragment;
        LocalMedia.waitFor(() -> page.adapter.getItemCount() == 2);

        assertEquals(last, page.adapter.items.get(0).path);
        // The count stays at 2, so the last-played video is moved to the front rather than listed
        // twice.
        assertEquals(2, page.adapter.getItemCount());
    }
}
