// Plain declaration for an SDK internal (not served) named by ui.fragment.cast.DispatchRunnable;
// only the members its cases use, doing nothing.
package com.inmobi.media;

public class s7_2 {
    public static void a(s7_2 target) { }
}
