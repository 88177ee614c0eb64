// Plain declaration for an SDK internal (not served) named by app.adapter.RemoteConfigFetchHandler (Firebase Remote Config);
// only the members its cases use, doing nothing.
package config;

public class ConfigServerException extends Exception {
    public ConfigServerException(int code, String message, int reason) { super(message); }
}
