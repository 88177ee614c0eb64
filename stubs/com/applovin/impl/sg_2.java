// Plain declaration for an SDK internal (not served) named by app.adapter.UiTask;
// only the members its cases use, doing nothing.
package com.applovin.impl;

public class sg_2 {
    public static void n(sg_2 target) { }
}
