// Plain declaration for an SDK internal (not served) named by app.cast.callback.FragmentDataHandler (Firebase Remote Config);
// only the members its cases use, doing nothing.
package com.google.firebase.remoteconfig.internal;

public class c_2 {
    public static int[] k;
    public Object c(long value, com.google.android.gms.tasks.Task task, java.util.Map extra) { return null; }
}
