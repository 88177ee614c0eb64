// Plain declaration for an SDK internal (not served) named by app.adapter.UiTask;
// only the members its cases use, doing nothing.
package com.inmobi.media;

public class oe {
    public static void a(oe target) { }
}
