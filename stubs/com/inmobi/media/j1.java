// Plain declaration for an SDK internal (not served) named by a merged dispatcher of the app
// (app.dispatch3.ActionRunner); only the members its cases call, doing nothing.
package com.inmobi.media;

public class j1 {
    public static void a(j1 target) { }
}
