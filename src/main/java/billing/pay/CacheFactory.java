/*
 * Factory behind BillingPayManagerProxy.cacheLazy: each invoke builds a new ContextRegistry, and
 * the lazy wrapper calls it on first access.
 */
package billing.pay;

import kotlin.jvm.functions.Function0;

import app.vip.ContextRegistry;

import kotlin.jvm.internal.Lambda;

public final class CacheFactory extends Lambda<Object> implements Function0<Object> {
    public static final CacheFactory INSTANCE = new CacheFactory(0);

    @Override
    public final Object invoke() {
        return new ContextRegistry<>();
    }

    public CacheFactory(int arity) {
        super(arity);
    }
}
