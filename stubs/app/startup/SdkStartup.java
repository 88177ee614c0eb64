// Plain declaration for an ad SDK's start-up (not served) named by a merged dispatcher of the app
// (app.callbacks.DelayedTask); only the members its cases call, doing nothing.
package app.startup;

public class SdkStartup {
    public static void init() {
    }
}
