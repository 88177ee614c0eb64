/*
 * Coroutine context element that registers itself as the CoroutineExceptionHandler under the given
 * key and ignores every exception it is handed, so these failures are neither logged nor rethrown.
 */
package app.billing.pay;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class BillingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Uncaught coroutine exceptions are swallowed.
    }

    public BillingExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }
}
