/*
 * Sorts the resource URLs that a page loads into media links and hands each match to a callback as
 * a MediaResult. sniff sends supported page URLs to startPageAnalysis and everything else to
 * dispatch, which tries an embedded-player check, a series of site patterns each bound to its own
 * filter, a known-site cutoff, an extension test and finally a HEAD probe through SniffTask. Every
 * filter first goes through isNewUrl, so lastUrl and foundUrls form one duplicate window per page
 * that all of them share. deliver moves each result to the main thread, and a single instance is
 * created lazily through Instances.getInstance.
 */
package app.sniff;

import android.util.Base64;

import app.adapter.DeferredActionRunnable;
import app.callback.ResultCallback;
import app.model.MediaResult;
import app.task.TaskDispatchRunnable;
import app.video.ThreadUtils;
import app.video.VideoUrls;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.net.URLDecoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class Sniffer implements app.sniffer.Sniffer {
   public static final Sniffer.Instances Instances = new Sniffer.Instances();
   public static app.sniffer.Sniffer instance;
   /**
    * Page URL of the current duplicate window; startPageAnalysis also writes it so that the same
    * page is not analyzed twice in a row.
    */
   public String lastUrl;
   /**
    * Resource URLs already seen on lastUrl; sniffRange stores trimmed range prefixes here instead
    * of full URLs.
    */
   public final ArrayList<String> foundUrls;
   public OkHttpClient client;
   /**
    * The most recently scheduled page analysis, kept so that a newer page can remove it from the
    * executor.
    */
   public DeferredActionRunnable probeTask;

   public static final class Instances {
      /**
       * Synchronized so that concurrent first calls create only one instance.
       */
      public static synchronized app.sniffer.Sniffer getInstance() {
         if (Sniffer.instance == null) {
            Sniffer.instance = new Sniffer();
         }

         app.sniffer.Sniffer result = Sniffer.instance;
         Intrinsics.checkNotNull(result);
         return result;
      }
   }

   public Sniffer() {
      this.lastUrl = "";
      this.foundUrls = new ArrayList<>();
   }

   public static boolean isKnownSite(String url) {
      if (StringsKt.contains(url, "youtube.com", true)) {
         return true;
      } else if (StringsKt.contains(url, "facebook.com", true)) {
         return true;
      } else if (StringsKt.contains(url, "vimeo.com", true)) {
         return true;
      } else if (StringsKt.contains(url, "imdb.com", true)) {
         return true;
      } else if (StringsKt.contains(url, "instagram.com", true)) {
         return true;
      } else if (StringsKt.contains(url, "buzzvideos.com", true)) {
         return true;
      } else if (StringsKt.contains(url, "twitch.com", true)) {
         return true;
      } else if (StringsKt.contains(url, "yahoo.com", true)) {
         return true;
      } else if (StringsKt.contains(url, "foxnews.com", true)) {
         return true;
      } else {
         return StringsKt.contains(url, "espn.com", true);
      }
   }

   /**
    * Off the main thread the result is posted with a TaskDispatchRunnable of kind 14 that carries
    * the callback. On the main thread the callback gets a one-element list at once, and a null
    * callback is skipped.
    */
   public static void deliver(String title, String pageUrl, String hlsUrl, ResultCallback cb) {
      MediaResult result = new MediaResult(title, null, null, false, null, pageUrl, hlsUrl);
      if (!ThreadUtils.isMainThread()) {
         ThreadUtils.postToMain(new TaskDispatchRunnable(14, cb, result));
      } else if (cb != null) {
         cb.onResult(CollectionsKt.listOf(result));
      }
   }

   @Override
   public final void sniff(String title, String url, String resourceUrl, ResultCallback callback) {
      if (VideoUrls.isSupportedUrl(url)) {
         this.startPageAnalysis(url, callback);
      } else {
         this.dispatch(title, url, resourceUrl, callback);
      }
   }

   // Tracks the current page URL; returns false once the resource was already recorded for it
   public final boolean isNewUrl(String url, String resourceUrl) {
      // For a new page URL the list is cleared and true is returned. On the same page, a resource
      // is recorded on its first pass and refused after that.
      if (Intrinsics.areEqual(this.lastUrl, url)) {
         if (this.foundUrls.contains(resourceUrl)) {
            return false;
         }

         this.foundUrls.add(resourceUrl);
      } else {
         // The resource that opens a new page is not stored, so it passes a second time. For
         // example, ("p","a") on a new page returns true, a repeat call stores "a" and returns
         // true, and a third call returns false.
         this.lastUrl = url;
         this.foundUrls.clear();
      }

      return true;
   }

   public final void sniffM3u8(String videoTitle, String pageUrl, String resourceUrl, ResultCallback callback) {
      if (!this.isNewUrl(pageUrl, resourceUrl)) {
         return;
      }

      // Needs ".m3u8" plus either the codec marker or the fixed host prefix.
      if (StringsKt.contains(resourceUrl, ".m3u8", true)
         && (StringsKt.contains(resourceUrl, "mp4_h264_aac", true) || StringsKt.startsWith(resourceUrl, "https://vod3.cf.dmcdn.net", true))) {
         deliver(videoTitle, pageUrl, resourceUrl, callback);
      }
   }

   public final void sniffPlaylist(String videoTitle, String pageUrl, String resourceUrl, ResultCallback callback) {
      if (!this.isNewUrl(pageUrl, resourceUrl)) {
         return;
      }

      // Needs a media extension and also either the fixed host prefix or a URL ending in
      // "playlist.m3u8".
      if ((StringsKt.contains(resourceUrl, ".mp4", true) || StringsKt.contains(resourceUrl, "m3u8", true) || StringsKt.contains(resourceUrl, "m3u", true))
         && (StringsKt.startsWith(resourceUrl, "https://service-pkgespn.akamaized.net", true) || StringsKt.endsWith(resourceUrl, "playlist.m3u8", true))) {
         deliver(videoTitle, pageUrl, resourceUrl, callback);
      }
   }

   public final void sniffMp4(String videoTitle, String pageUrl, String resourceUrl, ResultCallback callback) {
      if (!this.isNewUrl(pageUrl, resourceUrl)) {
         return;
      }

      if (StringsKt.contains(resourceUrl, ".mp4", true) || StringsKt.contains(resourceUrl, "m3u8", true) || StringsKt.contains(resourceUrl, "m3u", true)) {
         deliver(videoTitle, pageUrl, resourceUrl, callback);
      }
   }

   /**
    * Same test as sniffMp4, but any exception is swallowed.
    */
   public final void sniffMp4Safe(String videoTitle, String pageUrl, String resourceUrl, ResultCallback callback) {
      if (!this.isNewUrl(pageUrl, resourceUrl)) {
         return;
      }

      try {
         if (StringsKt.contains(resourceUrl, ".mp4", true) || StringsKt.contains(resourceUrl, "m3u8", true) || StringsKt.contains(resourceUrl, "m3u", true)) {
            deliver(videoTitle, pageUrl, resourceUrl, callback);
         }
      } catch (Exception e) {
         e.getMessage();
      }
   }

   public final void sniffTwitch(String videoTitle, String pageUrl, String resourceUrl, ResultCallback callback) {
      if (!this.isNewUrl(pageUrl, resourceUrl)) {
         return;
      }

      try {
         if (StringsKt.contains(resourceUrl, ".mp4", true) || StringsKt.contains(resourceUrl, "m3u8", true) || StringsKt.contains(resourceUrl, "m3u", true)) {
            int slashIndex = StringsKt.indexOf(pageUrl, "/", 0, false);
            if (slashIndex > 0) {
               String tail = pageUrl.substring(slashIndex + 1);
               Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String).substring(startIndex)");
               if (StringsKt.contains(resourceUrl, tail, true) && StringsKt.startsWith(resourceUrl, "https://usher.ttvnw.net/", true)) {
                  deliver(videoTitle, pageUrl, resourceUrl, callback);
               }
            }
         }
      } catch (Exception e) {
         e.getMessage();
      }
   }

   public final void startPageAnalysis(String pageUrl, ResultCallback callback) {
      // An empty URL and a repeat of lastUrl are both ignored, so each page is analyzed once until
      // another page replaces it.
      if (pageUrl.length() == 0) return;
      if (!Intrinsics.areEqual(this.lastUrl, pageUrl)) {
         this.lastUrl = pageUrl;

         // Cancel existing probe task
         if (this.probeTask != null) {
            try {
               // Removing the older probe stops analysis of a page that has already been left;
               // failures here are ignored.
               ThreadUtils.getExecutor().remove(this.probeTask);
            } catch (Exception e) {
               e.getMessage();
            }
         }

         // The analysis is deferred through DeferredActionRunnable with kind 8 and gets this
         // instance and the callback.
         this.probeTask = new DeferredActionRunnable(pageUrl, this, callback, 8);

         // From the main thread the work goes to the executor; from any other thread it runs
         // synchronously on the caller.
         if (ThreadUtils.isMainThread()) {
            ThreadUtils.getExecutor().execute(this.probeTask);
         } else {
            // Already on background thread — run directly
            DeferredActionRunnable task = this.probeTask;
            if (task != null) {
               task.run();
            }
         }
      }
   }

   public final void dispatch(String title, String url, String resourceUrl, ResultCallback cb) {
      try {
         // Branches run in order and the first match returns, so adding a site pattern after the
         // isKnownSite cutoff would never reach it.
         if (url.length() == 0 || resourceUrl.length() == 0) {
            return;
         }

         if (VideoUrls.isBlockedResource(resourceUrl)) {
            return;
         }

         // An embedded player is analyzed as a page of its own. lastUrl is then set back to the
         // outer page, because startPageAnalysis replaced it with the embed URL and later
         // resources would otherwise start a new duplicate window.
         if (StringsKt.contains(resourceUrl, "youtube.com/embed", true)) {
            if (this.isNewUrl(url, resourceUrl)) {
               this.startPageAnalysis(resourceUrl, cb);
               this.lastUrl = url;
            }
            return;
         }

         if (url.length() != 0 && VideoUrls.facebookPattern.matches(url)) {
            this.sniffMp4(title, url, resourceUrl, cb);
            return;
         }

         if (url.length() != 0 && VideoUrls.imdbPattern.matches(url)) {
            this.sniffMp4(title, url, resourceUrl, cb);
            return;
         }

         if (url.length() != 0 && VideoUrls.vimeoPattern.matches(url)) {
            this.sniffRange(title, url, resourceUrl, cb);
            return;
         }

         if (url.length() != 0 && VideoUrls.buzzvideosPattern.matches(url)) {
            this.sniffM3u8(title, url, resourceUrl, cb);
            return;
         }

         if (url.length() != 0 && VideoUrls.twitchPattern.matches(url)) {
            this.sniffTwitch(title, url, resourceUrl, cb);
            return;
         }

         if (url.length() != 0 && VideoUrls.instagramPattern.matches(url)) {
            this.sniffMp4Safe(title, url, resourceUrl, cb);
            return;
         }

         if (url.length() != 0 && VideoUrls.yahooPattern.matches(url)) {
            // This site is filtered inline: the resource must be new, start with the fixed
            // manifest host and contain "master.m3u8".
            if (this.isNewUrl(url, resourceUrl)
               && StringsKt.startsWith(resourceUrl, "https://manifest.prod.boltdns.net", true)
               && StringsKt.contains(resourceUrl, "master.m3u8", true)) {
               deliver(title, url, resourceUrl, cb);
            }
            return;
         }

         if (url.length() != 0 && VideoUrls.espnPattern.matches(url)) {
            this.sniffPlaylist(title, url, resourceUrl, cb);
            return;
         }

         // A listed host whose pattern did not match is dropped here, so it never reaches the
         // generic tests below.
         if (isKnownSite(url)) {
            return;
         }

         // For other sites, any resource whose URL contains a media extension is delivered
         // directly.
         if (StringsKt.contains(resourceUrl, ".mp4", true) || StringsKt.contains(resourceUrl, "m3u8", true) || StringsKt.contains(resourceUrl, "m3u", true)) {
            if (this.isNewUrl(url, resourceUrl)) {
               deliver(title, url, resourceUrl, cb);
            }
            return;
         }

         // Otherwise only the server's content type can decide. Off the main thread the HEAD
         // request blocks the caller.
         if (this.isNewUrl(url, resourceUrl)) {
            try {
               Runnable ssRunnable = new SniffTask(this, title, url, resourceUrl, cb);
               if (ThreadUtils.isMainThread()) {
                  ThreadUtils.getExecutor().execute(ssRunnable);
               } else {
                  ssRunnable.run();
               }
            } catch (Exception e) {
               e.getMessage();
            }
         }
      } catch (Exception e) {
         e.getMessage();
      }
   }

   public final void sniffRange(String videoTitle, String pageUrl, String resourceUrl, ResultCallback callback) {
      if (!this.isNewUrl(pageUrl, resourceUrl)) {
         return;
      }

      String rangePrefix;
      try {
         // Needs a media extension and either "&range" or "?pathsig=". A URL with only "?pathsig="
         // still returns below, because it has no "&range=".
         if (!StringsKt.contains(resourceUrl, ".m3u8", true) && !StringsKt.contains(resourceUrl, ".mp4", true)
            || !StringsKt.contains(resourceUrl, "&range", true) && !StringsKt.contains(resourceUrl, "?pathsig=", true)) {
            return;
         }

         int rangeIndex = StringsKt.indexOf(resourceUrl, "&range=", 0, false);
         if (rangeIndex <= 0) {
            return;
         }

         // For ".../seg.mp4?r=XYZ&range=0-99" the prefix is ".../seg.mp4?r=XYZ", so every byte
         // range of one stream reduces to one key.
         rangePrefix = resourceUrl.substring(0, rangeIndex);
         Intrinsics.checkNotNullExpressionValue(rangePrefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      } catch (Exception e) {
         e.getMessage();
         return;
      }

      try {
         if (this.foundUrls.contains(rangePrefix)) {
            return;
         }

         // The prefix is stored before decoding, so a prefix whose decoding fails or lacks the
         // region is never tried again.
         this.foundUrls.add(rangePrefix);
         // HTML entities are unescaped and the URL is percent-decoded, and the decoded form is
         // what gets delivered.
         String decodedUrl = URLDecoder.decode(VideoUrls.unescapeHtml(rangePrefix), "utf-8");
         Intrinsics.checkNotNullExpressionValue(decodedUrl, "decode(...)");
         int paramIndex = StringsKt.indexOf(decodedUrl, "r=", 0, false);
         if (paramIndex > 0) {
            paramIndex += 2;
            String encoded = decodedUrl.substring(paramIndex);
            Intrinsics.checkNotNullExpressionValue(encoded, "this as java.lang.String).substring(startIndex)");
            // Everything after the first "r=" is Base64-decoded with default flags, and malformed
            // input throws into the catch below.
            byte[] bytes = Base64.decode(encoded, 0);
            Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");
            // The base64 "r=" parameter must name the expected region
            if (!StringsKt.contains(new String(bytes, Charsets.UTF_8), "east1", true)) {
               return;
            }

            deliver(videoTitle, pageUrl, decodedUrl, callback);
         }
      } catch (Exception e) {
         e.getMessage();
      }
   }

   /**
    * Built on first use with 20-second connect, read and write timeouts and then reused, including
    * by the HEAD probes in SniffTask.
    */
   public final OkHttpClient getClient() throws KeyManagementException, NoSuchAlgorithmException {
      if (this.client == null) {
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         TimeUnit timeUnit = TimeUnit.SECONDS;
         long timeout = 20L;

         this.client = builder.connectTimeout(timeout, timeUnit)
            .readTimeout(timeout, timeUnit)
            .writeTimeout(timeout, timeUnit)
            .build();
      }

      OkHttpClient result = this.client;
      Intrinsics.checkNotNull(result);
      return result;
   }
}
