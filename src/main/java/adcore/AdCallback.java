/*
 * Reports how one load ended through one of the two methods, typed by the settings kind I.
 */
package adcore;

import ads.AdSettings;
import app.ads2.AdErrorInfo;

/**
 * The result of one ad load: the loaded ad, or why none came.
 */
public interface AdCallback<I extends AdSettings> {
    void onLoadFailed(AdErrorInfo error);

    void onLoaded(I ad);
}
