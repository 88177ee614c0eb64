/*
 * Cancellation callback attached when the setup result is delivered; if the waiting coroutine was
 * cancelled and the result is dropped, it logs the reason code at info level.
 */
package app.billing.pay;

import app.billing.log.ProcessGuard;

import strings.StringDecoder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SetupFinishedResumeHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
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
