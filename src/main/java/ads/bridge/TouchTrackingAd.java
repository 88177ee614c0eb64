/*
 * Loader that, when load runs, reports touch data for its ad. If adData has a non-empty token, the
 * formatted touch data from sessionInfo is added under the key touch. The whole map, including
 * provider parameters, is then sent with that token through tracker.
 */
package ads.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import app.ads3.ImpressionListener;
import ads.signal.MediaSource;
import ads.signal.SignalReporter;
import interaction.AnalogHelper;
import interaction.InteractionState;
import model.AdInfo;
import params.ParamsProvider;

public final class TouchTrackingAd extends AdLoader2 {
    public final MediaSource tracker;
    public final InteractionState sessionInfo;
    public AdInfo adData;

    public TouchTrackingAd(Context ctx, MediaSource tracker, ParamsProvider paramsProvider,
                           InteractionState sessionInfo, ImpressionListener listener) {
        // The ImpressionListener becomes AdLoader2's decoder listener, so it receives the H and K
        // hooks around the load.
        super(ctx, listener, paramsProvider);
        this.tracker = tracker;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public void fillParams(HashMap<String, String> params) {
        // adData must be set before load runs. With a null adData or an empty token nothing is
        // reported, yet AdLoader2 still marks the loader loaded, so a later load does not retry.
        if (adData != null && !TextUtils.isEmpty(adData.token)) {
            String touchData = AnalogHelper.format(sessionInfo.getTouchData());
            params.put("touch", touchData);
            // tracker must be a SignalReporter at runtime, or the cast throws ClassCastException.
            String url = adData.token;
            ((SignalReporter)tracker).reportAnalogEvent(url, params);
        }
    }
}
