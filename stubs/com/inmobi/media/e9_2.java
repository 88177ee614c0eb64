// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class e9_2 {
    public static void D(e9_2 target, AdMetaInfo info) {
    }
}
