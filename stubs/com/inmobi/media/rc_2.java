// Plain declaration for an SDK internal (not served) named by app.task.ViewActionRunnable;
// only the members its cases use, doing nothing.
package com.inmobi.media;

public class rc_2 {
    public static void b(String target, java.util.Map values, tc_2 callback) { }
}
