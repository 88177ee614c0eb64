package app.billing.pay;

import dj.CoroutineExceptionHandler;

import ji.AbstractCoroutineContextElement;
import ji.CoroutineContext;

public final class BillingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Uncaught coroutine exceptions are swallowed.
    }

    public BillingExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }
}
