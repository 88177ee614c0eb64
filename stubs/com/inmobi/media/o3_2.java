// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (cast.ui.MediaPlayRunnable); only the members its cases call, doing nothing.
package com.inmobi.media;

public class o3_2 {
    public static void E() {
    }
}
