// Plain declaration for an SDK internal (not served) named by app.callbacks.MultiCallback2;
// only the members its cases use, doing nothing.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
}
