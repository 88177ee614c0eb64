// Plain declaration for an AppLovin SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.DeferredActionRunnable, app.adapter.MultiTaskRunnable); only the members its cases call, doing nothing.
package com.applovin.impl;

public class q1 {
    public static class a_2 {
        public static void f(a_2 target, f9_2 first, q5 second) {
        }

        public static void c(a_2 target, n5 value) {
        }
    }
}
