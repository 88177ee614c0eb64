// Plain declaration for an SDK internal (not served) named by app.callbacks.MultiCallback;
// only the members its cases use, doing nothing.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse { }
}
