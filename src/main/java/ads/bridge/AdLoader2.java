/*
 * Base loader for a one-time load. load calls the listener's H hook, then builds a parameter map,
 * first from paramsProvider and then from the subclass's fillParams. It then marks the loader
 * loaded, logs an impression through SessionTracker and calls the listener's K hook.
 */
package ads.bridge;

import android.content.Context;

import java.util.HashMap;

import params.ParamsProvider;
import session.SessionTracker;

public abstract class AdLoader2 {

    public final Context context;
    public boolean loaded;
    public final ParamsProvider paramsProvider;
    public final AbstractDecoder listener;

    public AdLoader2(Context context, AbstractDecoder listener, ParamsProvider paramsProvider) {
        this.context = context;
        this.listener = listener;
        this.paramsProvider = paramsProvider;
    }

    public abstract void fillParams(HashMap<String,String> params);

    public final void load() {
        // While loaded stays true, later calls return before any callback, so one instance logs
        // its impression only once.
        if (loaded) {
            return;
        }
        if (listener != null) {
            listener.H();
        }
        final HashMap<String,String> params = new HashMap<String,String>();
        // Provider parameters go in first, so fillParams can overwrite any key they share.
        if (paramsProvider != null) {
            paramsProvider.appendParams(params);
        }
        fillParams(params);
        loaded = true;
        SessionTracker.onImpressionLogged(context);
        if (listener != null) {
            listener.K();
        }
    }
}
