/*
 * An immutable record of one sniffed stream: title, optional duration, quality label, primary
 * flag, thumbnail, source page and stream URL.
 */
package app.model;

/**
 * One video stream found on a web page by the sniffer: html is the page it was found on, url the
 * stream itself.
 */
public final class MediaResult {
    public final String title;
    /**
     * Boxed, so null can mean that no duration is known.
     */
    public final Long durationMs;
    public final String quality;
    public final boolean isPrimary;
    public final String thumbnailUrl;
    public final String html;
    public final String url;
    /**
     * The only mutable field; it starts null and is filled in after construction.
     */
    public String ua;

    public MediaResult(String title, Long durationMs, String quality, boolean isPrimary, String thumbnailUrl, String html, String url) {
        this.title = title;
        this.durationMs = durationMs;
        this.quality = quality;
        this.isPrimary = isPrimary;
        this.thumbnailUrl = thumbnailUrl;
        this.html = html;
        this.url = url;
    }

}
