// Plain declaration for an SDK internal (not served) named by app.task.TaskDispatchRunnable;
// only the members its cases use, doing nothing.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void b(BiddingBaseManager target, String value) { }
    public static void a(BiddingBaseManager target) { }
}
