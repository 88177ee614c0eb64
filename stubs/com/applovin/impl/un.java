// Plain declaration for an SDK internal (not served) named by app.adapter dispatchers (EventMetadataLoader, ActivityCallbackAdapter, EventExistenceCheck, RemoteConfigFetchHandler, VideoFragmentCallback, CallbackTask);
// only the members its cases use, doing nothing.
package com.applovin.impl;

public class un {
    public static void a(un owner, com.applovin.impl.sdk.j_2 sdk, lb entry, dc_2 info) { }
}
