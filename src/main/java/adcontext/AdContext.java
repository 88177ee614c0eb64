/*
 * Wraps the context that ad loaders use, and because the field is final a new context means a new
 * AdContext.
 */
package adcontext;

import android.content.Context;

/**
 * The context the ad loaders run in, made once the ad layer is initialised.
 */
public final class AdContext {
    public final Context context;

    public AdContext(Context context) {
        this.context = context;
    }
}
