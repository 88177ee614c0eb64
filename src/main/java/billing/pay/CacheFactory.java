package billing.pay;

import app.billing.pay.vip.VipCache;

import ti.m;

public final class CacheFactory extends m implements si.a_2 {
    public static final CacheFactory INSTANCE = new CacheFactory(0);

    @Override
    public final Object invoke() {
        return new VipCache<>();
    }

    public CacheFactory(int arity) {
        super(arity);
    }
}
