// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (app.dispatch.DispatchRunnable); only the members its cases call, doing nothing.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class c_2 {
    public static void y(c_2 target, AdMetaInfo info) {
    }
    public static void z(c_2 target, AdMetaInfo info) { }
}
