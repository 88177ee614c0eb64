/*
 * Stateless singleton Transformer given to getTransport; apply expects a zzfz and returns its
 * zzc() value, and the cast throws otherwise.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzfz;

import transport.Transformer;

public final class LogEventTransformer implements Transformer {
    public static final LogEventTransformer INSTANCE = new LogEventTransformer();

    @Override
    public final Object apply(Object event) {
        return ((zzfz) event).zzc();
    }
}
