/*
 * Recognises video-site URLs, builds a request to YouTube's player endpoint and turns that
 * endpoint's JSON reply into MediaResult entries. An id from extractYoutubeId goes into
 * buildPlayerRequest, and the response body goes into parseStreams, which decodes and
 * HTML-unescapes each stream URL through unescapeHtml. normalizeEmbedUrl and isSupportedUrl shape
 * and test input URLs, while isBlockedResource filters page assets and trackers. All state is
 * static.
 */
package app.video;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.StringWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.MediaResult;

import org.apache.commons.text.StringEscapeUtils;
import org.apache.commons.text.translate.CharSequenceTranslator;

public final class VideoUrls {
    
    /**
     * isSupportedUrl applies this with Regex.matches, which needs the whole URL to match, so the
     * final lazy group still stretches to the end; the empty alternative lets a bare youtube.com
     * host match.
     */
    public static final Regex youtubeWatchPattern = new Regex("(http|https)://(www\\.|m.|)youtube\\.com/watch\\?v=(.+?)");
    
    public static final Regex youtubeShortsPattern = new Regex("(http|https)://(www\\.|m.|)youtube\\.com/shorts/(.+?)");
    
    public static final Regex facebookPattern = new Regex("(http|https)://(www\\.|m.|)facebook\\.com/(.+?)");
    
    public static final Regex vimeoPattern = new Regex("(http|https)://(www\\.|m.|)vimeo\\.com/(.+?)");
    
    public static final Regex buzzvideosPattern = new Regex("(http|https)://(www\\.|m.|)buzzvideos\\.com/(.+?)");
    
    public static final Regex imdbPattern = new Regex("(http|https)://(www\\.|m.|)imdb\\.com/(.+?)");
    
    public static final Regex twitchPattern = new Regex("(http|https)://(www\\.|m.|)twitch\\.(tv|com)/(.+?)");
    
    public static final Regex instagramPattern = new Regex("(http|https)://(www\\.|m.|)instagram\\.com/(.+?)");
    
    public static final Regex yahooPattern = new Regex("(http|https)://(.+?).yahoo\\.com/(.+?)");
    
    public static final Regex espnPattern;
    
    public static final String userAgent;
    
    static {
        Pattern.compile("(http|https)://(www\\.|m.|)foxnews\\.com/(.+?)");
        espnPattern = new Regex("(http|https)://(.+?).espn\\.com/(.+?)");
        userAgent = "com.google.android.apps.youtube.vr.oculus/1.60.19 (Linux; U; Android 12L; eureka-user Build/SQ3A.220605.009.A1) gzip";
    }
    
    public static String extractYoutubeId(String url) {
        // Takes exactly 11 characters from [A-Za-z0-9_-] after youtube.com/...v=, /v/, /embed/,
        // /shorts/ or youtu.be/; the greedy .* prefers the last v= that is followed by such an id.
        // For …youtu.be/abcDEF12345?t=5 the result is abcDEF12345; with no match it returns null.
        Pattern pattern = Pattern.compile("(?:youtube\\.com/(?:.*v=|v/|embed/|shorts/)|youtu\\.be/)([a-zA-Z0-9_-]{11})", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher matcher = pattern.matcher(url);
        String groupValue = null;
        if (matcher.find(0)) {
            groupValue = matcher.group(1);
        }
        return groupValue;
    }
    
    public static Request buildPlayerRequest(final String id) throws JSONException {
        final JSONObject requestJson = new JSONObject();
        requestJson.put("contentCheckOk", true);
        final JSONObject contextJson = new JSONObject();
        JSONObject clientJson = new JSONObject();
        clientJson.put("androidSdkVersion", "32");
        clientJson.put("osVersion", "12L");
        clientJson.put("clientName", "ANDROID");
        clientJson.put("deviceMake", "Oculus");
        clientJson.put("deviceModel", "Quest 3");
        clientJson.put("clientVersion", "19.29.1");
        clientJson.put("osName", "Android");
        contextJson.put("client", clientJson);
        requestJson.put("context", contextJson);
        requestJson.put("videoId", id);
        Request.Builder builder = new Request.Builder();
        // The base can be replaced through the system property youtube.player.base; otherwise the
        // mobile YouTube host is used, and the player path is appended either way.
        Request.Builder builder2 = builder.url(System.getProperty("youtube.player.base", "https://m.youtube.com") + "/youtubei/v1/player?prettyPrint=false");
        RequestBody.Companion companion = RequestBody.Companion;
        final String string = requestJson.toString();
        MediaType.Companion companion2 = MediaType.Companion;
        MediaType parse = companion2.parse("application/json");
        RequestBody requestBody = companion.create(string, parse);
        Request.Builder post = builder2.post(requestBody);
        post = post.addHeader("User-Agent", userAgent);
        post = post.addHeader("X-Youtube-Client-Name", "28");
        return post.build();
    }
    
    public static boolean isBlockedResource(String url) {
        // Each test is a case-sensitive substring search anywhere in the URL, host and query
        // included, so .js also hits .json or .jsp, while an uppercase .PNG does not match.
        return (StringsKt.contains(url, ".png", false) || StringsKt.contains(url, ".jpg", false) || StringsKt.contains(url, ".otf", false) || StringsKt.contains(url, ".jpeg", false) || StringsKt.contains(url, ".woff", false) || StringsKt.contains(url, ".js", false) || StringsKt.contains(url, ".ico", false) || StringsKt.contains(url, ".gif", false) || StringsKt.contains(url, ".css", false) || StringsKt.contains(url, ".json", false) || StringsKt.contains(url, ".html", false) || StringsKt.contains(url, ".svg", false) || StringsKt.contains(url, ".ts", false) || StringsKt.contains(url, "https://i.vimeocdn.com", false) || StringsKt.contains(url, "fresnel-events.vimeocdn.com", false) || StringsKt.contains(url, "www.googletagmanager.com", false) || StringsKt.contains(url, "g.doubleclick.net", false) || StringsKt.contains(url, "https://sio-1.livestream.com/socket.io", false) || StringsKt.contains(url, "www.google-analytics.com", false) || StringsKt.contains(url, "vimeo.com/ablincoln/fatal_attraction", false));
    }
    
    public static boolean isSupportedUrl(String url) {
        // An empty URL returns false before any regex runs; only the watch and shorts patterns
        // decide support, so a youtu.be URL counts as unsupported here.
        return url.length() != 0 && (youtubeWatchPattern.matches(url) || youtubeShortsPattern.matches(url));
    }
    
    /**
     * Builds at most one entry from the first progressive format, flagged true, then one entry per
     * distinct mp4 quality label from adaptiveFormats, flagged false. Any exception, such as
     * malformed JSON or a bad percent-escape, yields null rather than an empty list.
     */
    public static ArrayList parseStreams(String videoId, String json) {
        try {
            JSONObject streamingData = new JSONObject(json).optJSONObject("streamingData");
            JSONArray formats = streamingData != null ? streamingData.optJSONArray("formats") : null;
            JSONObject firstFormat = formats != null ? formats.optJSONObject(0) : null;
            JSONObject streamingData2 = new JSONObject(json).optJSONObject("streamingData");
            JSONArray adaptiveFormats = streamingData2 != null ? streamingData2.optJSONArray("adaptiveFormats") : null;
            JSONObject videoDetails = new JSONObject(json).optJSONObject("videoDetails");
            ArrayList list = new ArrayList();
            JSONObject thumbnail = (videoDetails != null) ? videoDetails.optJSONObject("thumbnail") : null;
            JSONArray thumbnails = (thumbnail != null) ? thumbnail.optJSONArray("thumbnails") : null;
            JSONObject firstThumbnail = (thumbnails != null) ? thumbnails.optJSONObject(0) : null;
            // Every entry shares this thumbnail URL; it is null when videoDetails or thumbnails
            // are absent, and empty when the url field is missing.
            String firstThumbnailUrl = (firstThumbnail != null) ? firstThumbnail.optString("url", "") : null;
            String thumbnailUrl = firstThumbnailUrl;
            // Only formats[0] is examined, and it is skipped if it has no url key.
            if (firstFormat != null && firstFormat.has("url")) {
                // optString with a default never returns null, so title becomes unknown only when
                // videoDetails is absent; a missing title gives an empty string.
                String title = (videoDetails != null) ? videoDetails.optString("title", "") : null;
                if (title == null) {
                    title = "unknown";
                }
                // Duration is 0 when approxDurationMs is missing; the URL is percent-decoded
                // before HTML entities are resolved.
                MediaResult formatResult = new MediaResult(title, firstFormat.optLong("approxDurationMs", 0L), firstFormat.optString("qualityLabel"), true, thumbnailUrl, videoId, unescapeHtml(URLDecoder.decode(firstFormat.optString("url", ""), "UTF-8")));
                list.add(formatResult);
            }
            if (adaptiveFormats == null) {
                return list;
            } else {
                // One mp4 stream per quality label
                HashMap hashMap = new HashMap();
                int length = adaptiveFormats.length();
                for (int i = 0; i < length; i++) {
                    JSONObject format = adaptiveFormats.getJSONObject(i);
                    String mimeType = format.optString("mimeType", "video/webm");
                    if (StringsKt.contains(mimeType, "video/mp4", false)) {
                        String quality = format.optString("qualityLabel", "");
                        // The label is recorded only after a non-empty url is found, so among two
                        // 720p mp4 entries the first one with a url wins, and one lacking a url
                        // does not block a later one.
                        if (quality.length() != 0 && hashMap.get(quality) == null) {
                            String streamUrl = format.optString("url", "");
                            if (streamUrl.length() != 0) {
                                String decode = URLDecoder.decode(streamUrl, "UTF-8");
                                String cleanUrl = unescapeHtml(decode);
                                hashMap.put(quality, cleanUrl);
                                String title = (videoDetails != null) ? videoDetails.optString("title", "") : null;
                                if (title == null) {
                                    title = "unknown";
                                }
                                MediaResult adaptiveResult = new MediaResult(title, format.optLong("approxDurationMs", 0L), quality, false, thumbnailUrl, videoId, cleanUrl);
                                list.add(adaptiveResult);
                            }
                        }
                    }
                }
                return list;
            }
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
    
    /**
     * Resolves HTML4 entities such as &lt; by driving the UNESCAPE_HTML4 translator one position
     * at a time, then collapses any leftover &amp;. A null input throws NullPointerException at
     * the first length call.
     */
    public static String unescapeHtml(String s) {
        final CharSequenceTranslator escaperForHtmlContent = StringEscapeUtils.UNESCAPE_HTML4;
        StringWriter writer = new StringWriter(s.length() * 2);
        int i = 0;
        int length = s.length();
        String str;
        try {
            while (i < length) {
                // translate returns how many code points it consumed at i, or 0 when no entity
                // starts there.
                int consumed = escaperForHtmlContent.translate(s, i, writer);
                if (consumed == 0) {
                    // Nothing translated: copy the character, keeping surrogate pairs together
                    char charAt = s.charAt(i);
                    int i2 = i + 1;
                    writer.write(charAt);
                    if (Character.isHighSurrogate(charAt) && i2 < length) {
                        char charAt2 = s.charAt(i2);
                        if (Character.isLowSurrogate(charAt2)) {
                            writer.write(charAt2);
                            i += 2;
                            continue;
                        }
                    }
                    i = i2;
                } else {
                    int i4 = i;
                    // The consumed count is in code points, not chars, so each one is stepped over
                    // with charCount; for &amp; five single-char code points advance i by 5.
                    for (int n = 0; n < consumed; n++) {
                        i4 += Character.charCount(Character.codePointAt(s, i4));
                    }
                    i = i4;
                }
            }
            str = writer.toString();
        } catch (IOException e2) {
            throw new RuntimeException(e2);
        }
        // Any "&amp;" still present after translation is replaced by "&" in one pass.
        if (StringsKt.contains(str, "&amp;", false)) {
            str = StringsKt.replace(str, "&amp;", "&", false);
        }
        return str;
    }
    
    /**
     * Rewrites a youtube.com/embed URL into the watch?v= form on the www host, keeping the text
     * after /embed/. Any other URL only loses everything from &list= onward, and URLs with neither
     * are returned unchanged.
     */
    public static String normalizeEmbedUrl(String url) {
        if (StringsKt.contains(url, "youtube.com/embed", false)) {
            int index = StringsKt.indexOf(url, "?v=", 0, false);
            String substring;
            if (-1 != index) {
                int startIndex = StringsKt.indexOf(url, "/embed/", 0, false);
                // 7 is the length of /embed/, and the id ends at the first ?v=, so
                // …/embed/abcDEF12345?v=x gives abcDEF12345.
                substring = ((String) url).substring(startIndex + 7, StringsKt.indexOf(url, "?v=", 0, false));
            } else {
                int embedIndex = StringsKt.indexOf(url, "/embed/", 0, false);
                // Without ?v=, everything after /embed/, any query included, becomes the id part,
                // so …/embed/abcDEF12345?start=3 keeps ?start=3.
                substring = ((String) url).substring(embedIndex + 7);
            }
            url = "https://www.youtube.com/watch?v=".concat(substring);
        } else if (StringsKt.contains(url, "&list=", false)) {
            // For …watch?v=abcDEF12345&list=L1&index=2 the result ends at abcDEF12345.
            url = ((String) url).substring(0, StringsKt.indexOf(url, "&list=", 0, false));
        }
        return url;
    }
}
