// Plain declaration for the AppLovin SDK settings (not served) named by a merged dispatcher of the app
// (app.adapter.UtilityHelpers, through com.applovin.impl.sdk.j_2); only the members its cases call, doing nothing.
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdkSettings {
    private final Map<String, String> extraParameters = new HashMap<>();

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }
}
