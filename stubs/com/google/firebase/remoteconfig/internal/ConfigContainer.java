// Plain declaration for a Firebase Remote Config internal (not served) named by a merged dispatcher of the app
// (roku.network.BackgroundTask); only the members its cases call, doing nothing.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    /**
     * Ignores the JSON, while the library's copyOf parses it.
     */
    public static ConfigContainer copyOf(JSONObject json) throws JSONException {
        return new ConfigContainer();
    }
}
