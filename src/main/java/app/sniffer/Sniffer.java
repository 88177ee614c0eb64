/*
 * Declares the one call that a page's loaded resources pass through; any streams found go to the
 * given ResultCallback.
 */
package app.sniffer;

import app.callback.ResultCallback;

/** The web video sniffer: looks at a resource loaded by a page and reports the streams found. */
public interface Sniffer {
    void sniff(String title, String webUrl, String resourceUrl, ResultCallback callback);
}
