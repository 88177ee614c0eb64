// Plain declaration for an SDK internal (not served) named by app.adapter dispatchers (EventMetadataLoader, ActivityCallbackAdapter, EventExistenceCheck, RemoteConfigFetchHandler, VideoFragmentCallback, CallbackTask);
// only the members its cases use, doing nothing.
package com.applovin.impl;

public class c0_2 {
    public static void b(z owner, com.applovin.impl.sdk.j_2 sdk, com.applovin.mediation.MaxDebuggerAdUnitDetailActivity activity) { }
    public static void c(z owner, com.applovin.impl.sdk.j_2 sdk, com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity activity) { }
}
