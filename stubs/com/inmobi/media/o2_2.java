// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (app.compat.core.DispatchRunnable); only the members its cases call, doing nothing.
package com.inmobi.media;

import java.util.List;

public class o2_2 {
    public static class b_2 {
        public static void a(List list) {
        }
    }
}
