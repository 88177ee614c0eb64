// Plain declaration for an SDK internal (not served) named by app.adapter.UiTask;
// only the members its cases use, doing nothing.
package com.applovin.impl;

public class x9_2 {
    public static void F(x9_2 target) { }
}
