/*
 * A single-method callback that delivers the list of found MediaResult streams.
 */
package app.callback;

import java.util.List;

import app.model.MediaResult;

/** Receives the streams the sniffer found on a page, on the main thread. */
public interface ResultCallback {
    void onResult(List<MediaResult> data);
}
