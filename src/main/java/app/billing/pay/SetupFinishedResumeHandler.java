package app.billing.pay;

import app.billing.log.ProcessGuard;

import decoder.StringDecoder;

import fi.Unit;

import si.Function1;

import ti.Lambda;

public final class SetupFinishedResumeHandler extends Lambda implements Function1<Throwable, Unit> {
    public final int $reason;

    public SetupFinishedResumeHandler(int i) {
        super(1);
        this.$reason = i;
    }

    @Override
    public Unit invoke(Throwable th) {
        ProcessGuard.getLogger().info(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.$reason);
        return Unit.INSTANCE;
    }
}
