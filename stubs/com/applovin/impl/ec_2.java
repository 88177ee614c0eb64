// Plain declaration for an SDK internal (not served) named by app.adapter dispatchers (EventMetadataLoader, ActivityCallbackAdapter, EventExistenceCheck, RemoteConfigFetchHandler, VideoFragmentCallback, CallbackTask);
// only the members its cases use, doing nothing.
package com.applovin.impl;

public class ec_2 {
    public interface a_2 { void a(lb entry, dc_2 info); }
}
