// Plain declaration for an SDK internal (not served) named by a merged dispatcher of the app
// (app.dispatch3.ActionRunner); only the members its cases call, doing nothing.
package com.applovin.impl;

public class da_2 {
    public static void a(da_2 target) { }
}
