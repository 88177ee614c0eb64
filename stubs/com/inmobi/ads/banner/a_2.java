// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package com.inmobi.ads.banner;

public class a_2 {
}
