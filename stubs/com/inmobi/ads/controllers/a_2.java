// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.DeferredActionRunnable, app.adapter.MultiTaskRunnable, task.dispatch.DispatchRunnable, app.dispatch.DispatchRunnable, cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
// Also named by app.dispatch3.ActionRunner.
package com.inmobi.ads.controllers;

public class a_2 {
    public static void b(a_2 target, com.inmobi.media.ib value) {
    }

    public static void c(a_2 target, com.inmobi.media.ib value) {
    }

    public static void a(android.content.Context context, a_2 target) {
    }

    public static void a(a_2 target, com.inmobi.media.zc_2 value) {
    }
    public static void a(a_2 target, org.json.JSONObject value) { }
    public static void d(a_2 target) { }
}
