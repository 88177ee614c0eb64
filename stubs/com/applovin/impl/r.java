// Plain declaration for an SDK internal (not served) named by app.adapter dispatchers (EventMetadataLoader, ActivityCallbackAdapter, EventExistenceCheck, RemoteConfigFetchHandler, VideoFragmentCallback, CallbackTask);
// only the members its cases use, doing nothing.
package com.applovin.impl;

public class r {
    public interface b_2 { void a(android.app.Activity activity); }
}
