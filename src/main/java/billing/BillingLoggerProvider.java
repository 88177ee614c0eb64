/*
 * Builds Play Billing log entries and passes them to a BillingLogTransport, and also serves as a
 * Factory that creates a BackendRegistry. The two constructors fill the same two Object fields
 * with different types. The Context constructor stores a transport wrapper and a zzfm, which the
 * log methods cast to. The other constructor stores two Providers, which get casts to. So an
 * instance supports only the methods that match the constructor that built it.
 */
package billing;

import android.content.Context;

import backend.BackendRegistry;
import backend.CreationContextFactory;
import backend.CreationContextFactoryProvider;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfm;
import com.google.android.gms.internal.play_billing.zzfy;
import com.google.android.gms.internal.play_billing.zzfz;

import destination.CctDestination;

import factory.Factory;
import factory.InstanceFactory;

import provider.Provider;

import runtime.TransportRuntime;

import transport.Encoding;

public final class BillingLoggerProvider implements Factory {
    public BillingLoggerProvider(Context context, zzfm clientInfo) {
        this.logger = new BillingLogTransport();
        // Any failure during runtime setup or transport creation sets the wrapper's failed flag,
        // so later log calls skip instead of throwing.
        try {
            TransportRuntime.initialize(context);
            BillingLogTransport billingLogTransport = (BillingLogTransport) this.logger;
            billingLogTransport.transport = TransportRuntime.getInstance().newFactory(CctDestination.INSTANCE)
                    .getTransport("PLAY_BILLING_LIBRARY", new Encoding("proto"), LogEventTransformer.INSTANCE);
        } catch (Throwable th) {
            ((BillingLogTransport) this.logger).failed = true;
        }
        this.config = clientInfo;
    }

    public final void logProductEvent(zzff event) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm clientInfo = (zzfm) this.config;
            // A null zzfm is simply left off the entry; the event is still set and the entry still
            // sent.
            if (clientInfo != null) {
                builder.zzk(clientInfo);
            }
            builder.zzj(event);
            ((BillingLogTransport) this.logger).log((zzfz) builder.zzc());
        } catch (Throwable th) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    public final void logEvent(zzfb event) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm clientInfo = (zzfm) this.config;
            if (clientInfo != null) {
                builder.zzk(clientInfo);
            }
            builder.zzi(event);
            ((BillingLogTransport) this.logger).log((zzfz) builder.zzc());
        } catch (Throwable th) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    @Override
    public final Object get() {
        return new BackendRegistry((Context) ((Provider) this.config).get(), (CreationContextFactory) ((Provider) this.logger).get());
    }

    /**
     * Factory form: both providers are read only when get is called, not here.
     */
    public BillingLoggerProvider(InstanceFactory contextFactory, CreationContextFactoryProvider creationContextFactory) {
        this.config = contextFactory;
        this.logger = creationContextFactory;
    }

    public final Object config;
    public final Object logger;
}
