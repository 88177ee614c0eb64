// Plain declaration for an SDK internal (not served) named by app.lifecycle.SwitchRunnable;
// only the members its cases use, doing nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public Flag g;
    public void f() { }
    public static class Flag { public boolean b() { return false; } }
}
