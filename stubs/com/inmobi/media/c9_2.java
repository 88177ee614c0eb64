// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (task.dispatch.DispatchRunnable); only the members its cases call, doing nothing.
package com.inmobi.media;

public class c9_2 {
}
