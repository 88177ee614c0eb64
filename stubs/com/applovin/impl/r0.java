// Plain declaration for an SDK internal (not served) named by app.adapter dispatchers (EventMetadataLoader, ActivityCallbackAdapter, EventExistenceCheck, RemoteConfigFetchHandler, VideoFragmentCallback, CallbackTask);
// only the members its cases use, doing nothing.
package com.applovin.impl;

public class r0 {
    public static void V(s0.a_2 owner, boolean value, s0 target) { }
    public static void P(s0.a_2 owner, Exception value, s0 target) { }
    public static void c0(s0.a_2 owner, Exception value, s0 target) { }
    public static void r(s0.a_2 owner, xq value, s0 target) { }
    public static void C(s0.a_2 owner, n5 value, s0 target) { }
    public static void N(s0.a_2 owner, nh_2 value, s0 target) { }
    public static void t(s0.a_2 owner, String value, s0 target) { }
    public static void R(s0.a_2 owner, Exception value, s0 target) { }
    public static void Y(s0.a_2 owner, n5 value, s0 target) { }
    public static void O(s0.a_2 owner, nc_2 value, ud extra, s0 target) { }
    public static void n(s0.a_2 owner, f9_2 value, q5 extra, s0 target) { }
}
