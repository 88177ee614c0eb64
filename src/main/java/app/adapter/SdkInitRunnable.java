/*
 * Captures the arguments of an SDK start-up call so it can run later, for example on another
 * thread. Mode 0 passes them to v_2.a with the data as a String; any other mode hands a Context, a
 * SdkInitializationListener, the app id and JSON data to InMobiSdk.a.
 */
package app.adapter;

import android.content.Context;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import org.json.JSONObject;

public final class SdkInitRunnable implements Runnable {
    public final int mode;
    public final Object context;
    public final Object listener;
    public final String appId;
    public final Object data;

    public SdkInitRunnable(int mode, String appId, Object context, Object listener, Object data) {
        this.mode = mode;
        this.context = context;
        this.listener = listener;
        this.appId = appId;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.applovin.impl.v_2.a((com.applovin.impl.v_2) context, (com.applovin.impl.v_2.b_2) listener, appId, (String) data);
                break;
            default:
                InMobiSdk.a((Context) context, (SdkInitializationListener) listener, appId, (JSONObject) data);
                break;
        }
    }
}
