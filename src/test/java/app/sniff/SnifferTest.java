/*
 * Runs the sniffer against a local NanoHTTPD server and collects what it reports through the
 * callback into found. Each test resets the singleton first, then waits in settle, because the
 * probes finish on another thread and deliver their results through the main looper.
 */
package app.sniff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.ResultCallback;
import app.model.MediaResult;
import fi.iki.elonen.NanoHTTPD;

/** The sniffer probes each resource a page loads and reports those served as video. */
@RunWith(RobolectricTestRunner.class)
public class SnifferTest {
    /** Loopback stand-in for the web sites and the YouTube player API. */
    static final class Site extends NanoHTTPD {
        /**
         * Every request as "METHOD uri"; synchronized because the server's worker threads add to
         * it while the test thread reads it.
         */
        final List<String> requests = Collections.synchronizedList(new ArrayList<>());

        Site() {
            // Port 0 lets the OS pick a free port; getListeningPort gives the real one.
            super("127.0.0.1", 0);
        }

        @Override
        public Response serve(IHTTPSession session) {
            requests.add(session.getMethod() + " " + session.getUri());
            // Player API requests get a JSON body naming one 360p format whose URL points back at
            // this server.
            if (session.getUri().startsWith("/youtubei/v1/player")) {
                // The ampersand is written as &amp; and the slash as %2F, so the test can check
                // that both are decoded.
                String stream = "http://127.0.0.1:" + getListeningPort() + "/yt/360?itag=18&amp;mime=video%2Fmp4";
                return newFixedLengthResponse(Response.Status.OK, "application/json",
                        "{\"videoDetails\":{\"title\":\"Clip\"},\"streamingData\":{\"formats\":[{\"url\":\""
                                + stream + "\",\"qualityLabel\":\"360p\"}]}}");
            }
            // Paths under /stream/ answer as video/mp4 and everything else as text/html, both with
            // empty bodies.
            String type = session.getUri().startsWith("/stream/") ? "video/mp4" : "text/html";
            Response response = newFixedLengthResponse(Response.Status.OK, type, "");
            // Each response closes its connection, so no socket stays open between probes.
            response.closeConnection(true);
            return response;
        }
    }

    Site site;
    final List<MediaResult> found = Collections.synchronizedList(new ArrayList<>());
    /**
     * Method reference: every result list the sniffer delivers is appended to found.
     */
    final ResultCallback callback = found::addAll;

    @Before
    public void setUp() throws Exception {
        site = new Site();
        site.start();
        // With the singleton cleared, getInstance starts each test from a new sniffer, so no probe
        // history carries over.
        Sniffer.instance = null;
    }

    @After
    public void tearDown() {
        site.stop();
        // Set by the YouTube test; clearing it keeps the base from leaking into later tests.
        System.clearProperty("youtube.player.base");
    }

    String url(String path) {
        return "http://127.0.0.1:" + site.getListeningPort() + path;
    }

    public static void settle(BooleanSupplier done) throws InterruptedException {
        // The probes run on the sniffer's executor and post their results to the main thread.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // At most 200 rounds of 50 ms, about 10 s, each draining the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the condition holds, a further 200 ms and idle let any late extra result arrive, so
        // the size checks can catch duplicates.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachResourceIsProbedOnceAndOnlyVideoIsReported() throws Exception {
        app.sniffer.Sniffer sniffer = Sniffer.Instances.getInstance();
        String page = url("/page");
        // The page itself is sniffed too; served as text/html, it must not be reported.
        sniffer.sniff("Page", page, page, callback);
        sniffer.sniff("Page", page, url("/stream/1"), callback);
        sniffer.sniff("Page", page, url("/style"), callback);
        sniffer.sniff("Page", page, url("/stream/2"), callback);
        // A repeat of /stream/1, which the last assertion expects to cause no second HEAD request.
        sniffer.sniff("Page", page, url("/stream/1"), callback);
        settle(() -> found.size() >= 2);

        List<String> urls = new ArrayList<>();
        for (MediaResult r : found) {
            urls.add(r.url);
            assertEquals(page, r.html);
        }
        // The request log and the URLs go into the message so a wrong count shows what happened.
        assertEquals(site.requests + " " + urls, 2, urls.size());
        assertTrue(urls.contains(url("/stream/1")) && urls.contains(url("/stream/2")));
        // Exactly one HEAD for /stream/1 despite two sniff calls for it.
        assertEquals(site.requests + " " + urls, 1, Collections.frequency(site.requests, "HEAD /stream/1"));
    }

    @Test
    public void youtubeWatchPageAsksThePlayerApiAtTheSetBase() throws Exception {
        // Points the player API at the local server through the system property.
        System.setProperty("youtube.player.base", url(""));
        String page = "https://m.youtube.com/watch?v=abcdefghijk";
        Sniffer.Instances.getInstance().sniff("YouTube", page, page, callback);
        settle(() -> !found.isEmpty());

        assertTrue(site.requests.contains("POST /youtubei/v1/player"));
        assertEquals(1, found.size());
        // The address comes URL-encoded and with HTML entities; the app decodes both.
        assertEquals(url("/yt/360?itag=18&mime=video/mp4"), found.get(0).url);
        assertEquals(page, found.get(0).html);
        assertTrue(found.get(0).isPrimary);
    }
}
