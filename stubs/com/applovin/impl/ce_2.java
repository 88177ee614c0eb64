// Plain declaration for an AppLovin SDK internal (not served) named by the merged dispatchers
// app.adapter.ViewTask / app.task.ViewTaskRunnable; only the members their cases call, doing nothing.
package com.applovin.impl;

public class ce_2 {
    public static class a_2 {
        public static void b(a_2 target, ce_2 ad, ud extra) { }
    }
}
