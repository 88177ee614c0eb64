// Plain declaration for an SDK internal (not served) named by app.task.TaskDispatchRunnable;
// only the members its cases use, doing nothing.
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static class d { public static void a(d target, com.applovin.mediation.MaxAd ad) { } }
}
