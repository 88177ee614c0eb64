// Plain declaration for an SDK internal (not served) named by app.callbacks.MultiCallback (Firebase Crashlytics);
// only the members its cases use, doing nothing.
package app.crash;

public class NativeComponent {
}
