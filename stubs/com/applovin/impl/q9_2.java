// Plain declaration for an SDK internal (not served) named by app.adapter.UiTask;
// only the members its cases use, doing nothing.
// Also named by app.dispatch3.ActionRunner.
package com.applovin.impl;

public class q9_2 {
    public static void F(q9_2 target) { }
    public static void G(q9_2 target) { }
}
