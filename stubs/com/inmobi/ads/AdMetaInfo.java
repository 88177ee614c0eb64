// Plain declaration for the InMobi SDK's AdMetaInfo (not served) named by a merged dispatcher of the app
// (app.adapter.MultiTaskRunnable, app.dispatch.DispatchRunnable); only the members its cases call, doing nothing.
package com.inmobi.ads;

public class AdMetaInfo {
}
