/*
 * Sends finished zzfz log entries through a Transport, or skips them when setup set the failed
 * flag. BillingLoggerProvider sets both fields before any entry is logged.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;

import runtime.TransportImpl;

import transport.Event;
import transport.Priority;
import transport.Transport;

public final class BillingLogTransport {
    public final void log(zzfz entry) {
        String str = "Skipping logging since initialization failed.";
        if (this.failed) {
            zzb.zzj("BillingLogger", str);
            return;
        }
        // Errors from the send are caught and reported under the BillingLogger tag, so they do not
        // reach the caller.
        try {
            ((TransportImpl) this.transport).send(new Event<>(null, entry, Priority.DEFAULT));
        } catch (Throwable th) {
            zzb.zzj("BillingLogger", "logging failed.");
        }
    }

    public boolean failed;
    public Transport transport;
}
