/*
 * A callback type with empty default methods, so an implementor overrides only the events it
 * needs: host and consent events, network responses and payment results.
 */
package app.consent;

import app.billing.PaymentResult;
import app.host.HostEvent;
import app.net.ApiResponse;
import events.ConsentEvent;

/**
 * The handler that the consent step carries along for the host activity. The dispatchers also
 * hand SDK results through this type, which serves as their listener interface; those members do
 * nothing unless an implementor overrides them.
 */
public interface ConsentHandler {
    default void handle(HostEvent event) {
    }

    default void handle(ConsentEvent event) {
    }

    default void onResponse(ApiResponse response) {
    }

    default void onPaymentResult(PaymentResult result) {
    }
}
