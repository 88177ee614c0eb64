// Plain declaration for an SDK internal (not served) named by app.lifecycle.DeferredTask;
// only the members its cases use, doing nothing.
package com.inmobi.media;

public class f2_2 {
}
