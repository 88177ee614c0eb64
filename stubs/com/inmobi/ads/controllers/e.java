// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.DeferredActionRunnable, app.adapter.MultiTaskRunnable, task.dispatch.DispatchRunnable, app.compat.core.DispatchRunnable, cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
// Also named by task.dispatch.MultiTaskRunnable.
package com.inmobi.ads.controllers;

import com.inmobi.ads.InMobiAdRequestStatus;

public class e {
    public static void v(a_2 controller, e target, InMobiAdRequestStatus status) {
    }

    public static void m(e target, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void p(e target, byte[] data) {
    }

    public static void u(e target) {
    }

    public static void l(e target, com.inmobi.ads.banner.a_2 banner) {
    }
    public static void t(e target) { }
    public static void q(e target, InMobiAdRequestStatus status) { }
    public static void o(e target, com.inmobi.media.zc_2 value) { }
    public static void n(e target) { }
}
