/*
 * Fills the phone through LocalMedia with real files and matching MediaStore rows, then grants the
 * read permission for one media kind. It connects the TV, opens the Cast tab and waits for the
 * page's adapter to list the rows. A tap on a row must send the TV a loopback URL on port 6868
 * whose path is the file's path under external storage, along with the file's MIME type, and must
 * mark that row as casting. tearDown's release resets the process-wide state each test changes.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.beldezo.chromecast.remotecontrol.R;
import com.google.android.material.tabs.TabLayout;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J4, J5, J6: the Cast tab's Video, Photo and Music pages list the phone's media from MediaStore,
 * and a tap on an item has the connected TV play or show it from the app's local server.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalCastTest {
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
    public void j4TappedVideoIsPlayedOnTheTvFromTheLocalServer() throws Exception {
        // Rows are added before the grant and before the tab opens, so the page's first query
        // already sees them. Position 1 must be "a clip.webm", the second row added.
        phone.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/b.mp4", "video/mp4", "duration", 60000, "resolution", "1280x720");
        phone.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/a clip.webm", "video/webm", "duration", 5000, "resolution", "640x360");
        phone.grant(LocalMedia.VIDEO);
        phone.connectTv();
        phone.openCastTab();
        VideoFragment page = phone.cast.mVideoFragment;
        LocalMedia.waitFor(() -> page.adapter.getItemCount() == 2);

        phone.tap(page.mRecyclerView, 1);

        // The space in the file name is percent-encoded in the URL, and the title drops the
        // extension.
        assertEquals("http://127.0.0.1:6868/Movies/a%20clip.webm", phone.tv.mediaUrl);
        assertEquals("video/webm", phone.tv.mimeType);
        assertEquals("a clip", phone.tv.title);
        assertEquals(View.VISIBLE, page.adapter.selectedHolder.castingIcon.getVisibility());
        assertEquals("a clip", page.adapter.selectedHolder.name.getText().toString());
        assertEquals("a clip", ((TextView) phone.cast.requireView().findViewById(R.id.mtv_bar_media_name)).getText().toString());
        // Fetches the URL over real HTTP from the app's local server. The body must be exactly
        // what LocalMedia.add wrote into the file.
        HttpURLConnection connection = (HttpURLConnection) new URL(phone.tv.mediaUrl).openConnection();
        try (InputStream in = connection.getInputStream()) {
            assertEquals("content of Movies/a clip.webm", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void j5TappedPhotoIsShownOnTheTvAndAlbumTabsFilterTheGrid() throws Exception {
        phone.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/c.jpg", "image/jpeg");
        phone.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Trips/t1.png", "image/png");
        phone.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Trips/t2.jpg", "image/jpeg");
        phone.grant(LocalMedia.IMAGES);
        phone.connectTv();
        phone.openCastTab();
        phone.tapTab(R.id.v_cast_tab_photo);
        PhotoFragment page = phone.cast.mPhotoFragment;
        // The adapter can still be null until the photo page has loaded, so the wait checks that
        // first.
        LocalMedia.waitFor(() -> page.adapter != null && page.adapter.getItemCount() == 3);

        // Tabs: All, Camera, Trips. The Trips tab shows only the Trips photos.
        TabLayout albums = page.mTabLayout;
        assertEquals(3, albums.getTabCount());
        // Tab index 2 is Trips. The grid refilters without blocking, hence the wait; in the
        // filtered grid t1 comes first, so position 1 is t2.jpg.
        albums.selectTab(albums.getTabAt(2));
        LocalMedia.waitFor(() -> page.adapter.getItemCount() == 2);
        assertEquals(2, page.adapter.getItemCount());
        assertTrue(page.adapter.items.get(0).path.endsWith("Pictures/Trips/t1.png"));

        phone.tap(page.mRecyclerView, 1);

        assertEquals("http://127.0.0.1:6868/Pictures/Trips/t2.jpg", phone.tv.mediaUrl);
        assertEquals("image/jpeg", phone.tv.mimeType);
        assertEquals(View.VISIBLE, page.adapter.selectedHolder.castingIcon.getVisibility());
    }

    @Test
    public void j6TappedTrackIsPlayedOnTheTvAndMarkedInTheList() throws Exception {
        phone.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/one.mp3", "audio/mpeg", "artist", "Ann", "duration", 180000);
        phone.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/two.m4a", "audio/mp4", "artist", "Bob", "duration", 200000);
        phone.grant(LocalMedia.AUDIO);
        phone.connectTv();
        phone.openCastTab();
        phone.tapTab(R.id.v_cast_tab_music);
        MusicFragment page = phone.cast.mMusicFragment;
        // As with photos, the adapter may not exist yet when the wait starts.
        LocalMedia.waitFor(() -> page.adapter != null && page.adapter.getItemCount() == 2);

        phone.tap(page.mRecyclerView, 1);

        assertEquals("http://127.0.0.1:6868/Music/two.m4a", phone.tv.mediaUrl);
        assertEquals("audio/mp4", phone.tv.mimeType);
        assertEquals("two", phone.tv.title);
        assertEquals(View.VISIBLE, page.adapter.selectedHolder.castingIcon.getVisibility());
        // The casting row's name turns #3467EB, and its singer line comes from the row's "artist"
        // column.
        assertEquals(Color.parseColor("#3467EB"), page.adapter.selectedHolder.nameView.getCurrentTextColor());
        assertEquals("Bob", page.adapter.selectedHolder.singerView.getText().toString());
    }
}
