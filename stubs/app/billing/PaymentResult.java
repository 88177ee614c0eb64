// Plain declaration for an SDK internal (not served) named by app.callbacks.MultiCallback;
// only the members its cases use, doing nothing.
package app.billing;

public class PaymentResult {
}
