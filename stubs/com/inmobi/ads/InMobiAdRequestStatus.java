// Plain declaration for an InMobi SDK internal (not served) named by a merged dispatcher of the app
// (app.adapter.DeferredActionRunnable); only the members its cases call, doing nothing.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
