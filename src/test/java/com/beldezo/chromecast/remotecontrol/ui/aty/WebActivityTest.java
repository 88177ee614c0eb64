/*
 * Robolectric tests drive the browser activity against a loopback NanoHTTPD site and a connected
 * TV device. Each test hands the WebView client the callbacks it would get while loading. setUp
 * starts a fresh site, clears the shared sniffer, sets the launch count to 1 and connects the TV.
 * tearDown stops the site and disconnects the shared cast manager. The tests read the HEAD
 * requests the site logs, the device's recorded media URL and play state, and the counters kept in
 * PrefsUtil. Idling the main looper after each click lets posted work finish before anything is
 * asserted.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.beldezo.chromecast.remotecontrol.ui.dialog.RewardDialog;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.MediaResult;
import app.remote.CastManager;
import app.remote.CastSession;
import app.sniff.Sniffer;
import app.sniff.SnifferTest;
import fi.iki.elonen.NanoHTTPD;
import prefs.PrefsUtil;

/** J9: the browser finds the videos a page loads and casts one, until the free uses are spent. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /** Loopback site: a page and two streams whose HEAD answer says video. */
    static final class Site extends NanoHTTPD {
        /**
         * Each request is stored as "METHOD /uri". The list is synchronized because NanoHTTPD
         * serves on its own threads while the test thread reads the list in settle conditions.
         */
        final List<String> requests = Collections.synchronizedList(new ArrayList<>());

        Site() {
            // Port 0 lets the system pick a free port, which url() reads back through
            // getListeningPort() after start().
            super("127.0.0.1", 0);
        }

        @Override
        public Response serve(IHTTPSession session) {
            requests.add(session.getMethod() + " " + session.getUri());
            // Any path under /stream/ answers video/mp4 and everything else text/html. For
            // example, HEAD /stream/1 gets video/mp4 and /page gets text/html. Bodies are empty:
            // the tests rely on the type alone.
            String type = session.getUri().startsWith("/stream/") ? "video/mp4" : "text/html";
            return newFixedLengthResponse(Response.Status.OK, type, "");
        }
    }

    Site site;
    ConnectableDevice tv;

    @Before
    public void setUp() throws Exception {
        site = new Site();
        site.start();
        // Sniffer.instance is static, so it is cleared to keep each test from starting with a
        // sniffer left over from an earlier one.
        Sniffer.instance = null;
        // StartActivity counts each launch; this run is launch 1.
        PrefsUtil.putInt(RuntimeEnvironment.getApplication(), 1, "launcher_count");
        tv = new ConnectableDevice("tv", "127.0.0.1", "TV", "Chromecast");
        // The cast session's listener is added before connect() so the session hears of the
        // connection. The looper idle below then delivers any posted callbacks before the test
        // begins.
        tv.addListener(CastSession.getInstance().connectionListener);
        tv.connect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        site.stop();
        // The cast manager is a shared singleton, so disconnecting keeps this test's device out of
        // the next test.
        CastManager.getInstance().disconnect();
    }

    /** The browser screen, opened on the page as the app opens it. */
    WebActivity open(String page) {
        // The page URL goes under "uri" inside a bundle passed as the "bundle" extra. setup() then
        // runs the activity through create, start and resume.
        Bundle bundle = new Bundle();
        bundle.putString("uri", page);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    String url(String path) {
        return "http://127.0.0.1:" + site.getListeningPort() + path;
    }

    @Test
    public void foundVideoIsCastUntilTheFreeUsesAreSpent() throws Exception {
        String page = url("/page");
        WebActivity activity = open(page);
        // The view obtained through agentWeb's creator is the one whose shadow records loads and
        // holds the client.
        WebView webView = activity.agentWeb.getWebCreator().getWebView();
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        // The WebView reports the page and the resources it loads, as it does while loading.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The visited page is reported before the resources, so the two streams that follow are
        // sniffed as part of this page.
        client.doUpdateVisitedHistory(webView, page, false);
        client.onLoadResource(webView, url("/stream/1"));
        client.onLoadResource(webView, url("/stream/2"));
        // settle polls until the site has seen the second HEAD and the cast button is selected,
        // because the HEAD requests arrive on server threads.
        SnifferTest.settle(() -> site.requests.contains("HEAD /stream/2") && activity.getBinding().ivWebGuideCast.isSelected());
        assertTrue(site.requests.contains("HEAD /stream/1") && site.requests.contains("HEAD /stream/2"));
        assertTrue(activity.getBinding().ivWebGuideCast.isSelected());

        activity.getBinding().ivWebGuideCast.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Either stream may be the one cast, so the test accepts both.
        assertTrue(tv.mediaUrl.equals(url("/stream/1")) || tv.mediaUrl.equals(url("/stream/2")));
        // The cast manager records a type for the last cast, and this path leaves it at 4.
        assertEquals(4, CastManager.getInstance().type);

        // The cast bar drives the TV: pause, +10 s, stop.
        assertEquals(android.view.View.VISIBLE, activity.getBinding().clWebCastControlBar.getVisibility());
        activity.getBinding().aivBarPlayPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each bar click is followed by an idle so the device's new state is set before it is
        // read. The +10 s button then puts the position at 10000 ms.
        assertEquals(MediaControl.PlayStateStatus.Paused, tv.playState);
        activity.getBinding().aivBarBtn1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10000, tv.position);
        activity.getBinding().aivBarBtnPower.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The power button leaves the device Idle and hides the bar.
        assertEquals(MediaControl.PlayStateStatus.Idle, tv.playState);
        assertEquals(android.view.View.GONE, activity.getBinding().clWebCastControlBar.getVisibility());

        // The second use is free too; the third meets the gate: the reward dialog for a user who
        // has watched such an ad before.
        tv.mediaUrl = null;
        // mediaUrl was cleared first, so a non-null value below proves this click cast again
        // rather than leaving the earlier URL.
        activity.getBinding().ivWebGuideCast.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(tv.mediaUrl);
        tv.mediaUrl = null;
        PrefsUtil.setFlag(activity, "watched_ads_for_screen");
        activity.getBinding().ivWebGuideCast.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null mediaUrl shows that the gated third click sent nothing to the TV.
        assertNull(tv.mediaUrl);
        boolean rewardShown = false;
        // The dialog is found by scanning every fragment the activity's fragment manager holds.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            rewardShown |= f instanceof RewardDialog;
        }
        assertTrue(rewardShown);
    }

    @Test
    public void aLateResultForThePreviousPageLeavesTheCurrentVideoCastable() throws Exception {
        String first = url("/page");
        String second = url("/linked");
        WebActivity activity = open(first);
        WebView webView = activity.agentWeb.getWebCreator().getWebView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Loading the second page and reporting it in the history make it the current page before
        // its stream is sniffed.
        webView.loadUrl(second);
        client.doUpdateVisitedHistory(webView, second, false);
        client.onLoadResource(webView, url("/stream/2"));
        SnifferTest.settle(() -> activity.getBinding().ivWebGuideCast.isSelected());

        // The first page's stream is answered only now.
        activity.new SniffResultCallback().onResult(Collections.singletonList(
                new MediaResult("", null, null, false, null, first, url("/stream/1"))));
        // The late result names the first page as its source, yet the cast still goes to the
        // second page's stream.
        activity.getBinding().ivWebGuideCast.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url("/stream/2"), tv.mediaUrl);
    }

    @Test
    public void previousAndNextGoBackAndForwardAndRefreshReloads() {
        String first = url("/page");
        String second = url("/linked");
        WebActivity activity = open(first);
        WebView webView = activity.agentWeb.getWebCreator().getWebView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The page loads, then a link on it is followed: the WebView's history grows and it
        // reports each change.
        shadowOf(webView).pushEntryToHistory(first);
        // Two history entries are pushed and each is reported, so the back button turns selected.
        client.doUpdateVisitedHistory(webView, first, false);
        webView.loadUrl(second);
        shadowOf(webView).pushEntryToHistory(second);
        client.doUpdateVisitedHistory(webView, second, false);
        assertTrue(activity.getBinding().ivWebGuideLast.isSelected());

        activity.getBinding().ivWebGuideLast.performClick();
        // The history change after going back is reported by hand, as the WebView would report it,
        // and that selects the forward button.
        client.doUpdateVisitedHistory(webView, webView.getOriginalUrl(), false);
        assertEquals(first, webView.getOriginalUrl());
        assertTrue(activity.getBinding().ivWebGuideNext.isSelected());

        activity.getBinding().ivWebGuideNext.performClick();
        assertEquals(second, webView.getOriginalUrl());

        activity.getBinding().aivWebRefresh.performClick();
        // The refresh button reloads the WebView exactly once.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void spentUsesOpenTheSubscriptionScreenUnlessRewardedThisLaunch() {
        WebActivity activity = open(url("/page"));
        WebView webView = activity.agentWeb.getWebCreator().getWebView();
        shadowOf(webView).getWebViewClient().onLoadResource(webView, url("/v.mp4"));
        // Setting the count to 3 means three uses are already spent, so the click below is the
        // fourth.
        PrefsUtil.putInt(activity, 3, "screen_use_count");

        activity.getBinding().ivWebGuideCast.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), started.getComponent().getClassName());
        // The gated click opens SubActivity with the "function" extra true and still counts the
        // use, raising screen_use_count from 3 to 4.
        assertTrue(started.getBooleanExtra("function", false));
        assertEquals(4, PrefsUtil.getInt(activity, 0, "screen_use_count"));

        // A reward watched in this launch lets the cast through.
        PrefsUtil.putInt(activity, 1, "screen_permission");
        // screen_permission equal to launcher_count (1, set in setUp) marks a reward earned in
        // this launch. The click then casts instead of opening SubActivity.
        activity.getBinding().ivWebGuideCast.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(url("/v.mp4"), tv.mediaUrl);

        // A query typed in the search box is loaded as a search.
        activity.getBinding().cetWebSearch.setText("cats");
        // IME_ACTION_GO submits the typed text. A plain word like "cats" is loaded as a search
        // query URL.
        activity.getBinding().cetWebSearch.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://www.google.com/search?q=cats", shadowOf(webView).getLastLoadedUrl());
    }
}
