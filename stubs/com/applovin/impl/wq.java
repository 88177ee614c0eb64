// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.MultiTaskRunnable); only the members its cases call, doing nothing.
package com.applovin.impl;

public class wq {
    public static class a_2 {
        public static void b(a_2 target, String value) {
        }
    }
}
